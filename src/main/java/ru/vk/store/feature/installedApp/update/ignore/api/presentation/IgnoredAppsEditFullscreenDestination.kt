/*
 * Same shape as the dialog destination: a serializable route whose only argument is a list of
 * strings.
 */
package ru.vk.store.feature.installedApp.update.ignore.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class IgnoredAppsEditFullscreenDestination(
    val ignoredApps: List<String>,
) : AppNavigator
