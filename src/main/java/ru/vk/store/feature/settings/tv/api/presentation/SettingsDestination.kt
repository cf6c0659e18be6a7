/*
 * One argument-free destination; data object gives a single serializable instance.
 */
package ru.vk.store.feature.settings.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object SettingsDestination : AppNavigator
