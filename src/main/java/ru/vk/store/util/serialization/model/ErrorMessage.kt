/*
 * Serializable wrapper around one error message string, used as an ErrorBody list entry.
 */
package ru.vk.store.util.serialization.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorMessage(
    val errorMessage: String,
)
