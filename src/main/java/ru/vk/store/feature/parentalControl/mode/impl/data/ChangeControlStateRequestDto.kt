/*
 * Same shape as the activation payload minus the email, so only PIN and mode get serialized.
 */
package ru.vk.store.feature.parentalControl.mode.impl.data

import kotlinx.serialization.Serializable
import ru.vk.store.feature.parentalControl.mode.api.domain.ParentalControlMode

@Serializable
internal data class ChangeControlStateRequestDto(
    val pin: String,
    val mode: ParentalControlMode,
)
