/*
 * Holds a PIN, a parental control mode and an email as one kotlinx-serializable object, with no
 * defaults.
 */
package ru.vk.store.feature.parentalControl.mode.impl.data

import kotlinx.serialization.Serializable
import ru.vk.store.feature.parentalControl.mode.api.domain.ParentalControlMode

@Serializable
internal data class ActivateParentalControlDto(
    val pin: String,
    val mode: ParentalControlMode,
    val email: String
)
