/*
 * Serializable navigation destination without arguments; as a data object, one instance serves
 * every navigation.
 */
package ru.vk.store.feature.installedApp.update.ignore.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object IgnoredAppUpdatesDestination : AppNavigator
