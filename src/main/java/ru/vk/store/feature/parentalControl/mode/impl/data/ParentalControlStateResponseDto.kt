/*
 * Carries only the parental control mode from a serialized state; a plain class, not a data class.
 */
package ru.vk.store.feature.parentalControl.mode.impl.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import ru.vk.store.feature.parentalControl.mode.api.domain.ParentalControlMode

@Keep
@Serializable
internal class ParentalControlStateResponseDto(
    val mode: ParentalControlMode
)
