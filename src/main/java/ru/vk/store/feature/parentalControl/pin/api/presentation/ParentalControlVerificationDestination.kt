/*
 * Serializable navigation destination for parental control verification that carries a
 * ParentalControlVerificationReason and a screenResultKey string.
 */
package ru.vk.store.feature.parentalControl.pin.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class ParentalControlVerificationDestination(
    val parentalControlVerificationReason: ParentalControlVerificationReason,
    val screenResultKey: String,
) : AppNavigator
