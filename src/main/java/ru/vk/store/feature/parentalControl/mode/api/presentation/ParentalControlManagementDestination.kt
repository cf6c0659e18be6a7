/*
 * Serializable navigation destination for parental control management that carries a nullable pin.
 */
package ru.vk.store.feature.parentalControl.mode.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class ParentalControlManagementDestination(
    val pin: String?,
) : AppNavigator
