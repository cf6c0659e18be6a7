/*
 * Wraps a payload of type T, with encoding and decoding done by BodyResponseSerializer.
 */
package ru.vk.store.util.serialization.model

import api.serialization.BodyResponseSerializer
import kotlinx.serialization.Serializable

@Serializable(with = BodyResponseSerializer::class)
data class BodyResponse<T>(
    val body: T,
)
