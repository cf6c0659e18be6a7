/*
 * Serializable navigation destination that carries a list of strings, so the list travels with the
 * route.
 */
package ru.vk.store.feature.installedApp.update.ignore.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class IgnoredAppsEditDialogDestination(
    val ignoredApps: List<String>,
) : AppNavigator
