/*
 * Wraps one email string as a kotlinx-serializable object with a single field.
 */
package ru.vk.store.feature.parentalControl.mode.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class ParentalControlEmailDto(
    val email: String
)
