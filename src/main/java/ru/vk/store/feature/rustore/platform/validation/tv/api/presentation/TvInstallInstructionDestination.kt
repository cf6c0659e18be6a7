/*
 * Serializable singleton implementing AppNavigator; a plain object, so no generated toString.
 */
package ru.vk.store.feature.rustore.platform.validation.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
object TvInstallInstructionDestination : AppNavigator
