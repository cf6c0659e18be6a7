/*
 * Serializable navigation destination for changing the PIN that requires a non-null current PIN.
 */
package ru.vk.store.feature.parentalControl.pin.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class ParentalControlChangePinDestination(
    val currentPin: String,
) : AppNavigator
