/*
 * Serializable body listing error messages, each an ErrorMessage wrapping one string.
 */
package ru.vk.store.util.serialization.model

import kotlinx.serialization.Serializable

@Serializable
class ErrorBody(
    val errorMessages: List<ErrorMessage>,
)
