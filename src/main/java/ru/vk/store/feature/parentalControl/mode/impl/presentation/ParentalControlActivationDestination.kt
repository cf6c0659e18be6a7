/*
 * Serializable navigation destination whose only argument is the parental control mode the target
 * screen receives.
 */
package ru.vk.store.feature.parentalControl.mode.impl.presentation

import kotlinx.serialization.Serializable
import navigation.Destination
import ru.vk.store.feature.parentalControl.mode.api.domain.ParentalControlMode

/**
 * Serializable lets the mode travel inside the destination.
 */
@Serializable
data class ParentalControlActivationDestination(
    val parentalControlMode: ParentalControlMode
) : Destination
