/*
 * Serializable singleton key that names the menu screen as a navigation destination.
 */
package ru.vk.store.feature.menu.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object MenuDestination : AppNavigator
