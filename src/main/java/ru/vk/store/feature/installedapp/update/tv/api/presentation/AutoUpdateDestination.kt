/*
 * Serializable argument-free singleton implementing AppNavigator; its toString returns a fixed
 * object name.
 */
package ru.vk.store.feature.installedapp.update.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object AutoUpdateDestination : AppNavigator {

    override fun toString(): String = "AutoUpdateDestination"
}
