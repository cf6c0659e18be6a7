/*
 * Two-valued status, OK or ERROR, serialized by its constant name.
 */
package ru.vk.store.util.serialization.model

import kotlinx.serialization.Serializable

@Serializable
enum class ResponseCode {
    OK,
    ERROR,
}
