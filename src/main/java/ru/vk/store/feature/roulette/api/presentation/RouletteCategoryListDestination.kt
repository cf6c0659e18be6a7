/*
 * Argument-free serializable singleton implementing AppNavigator as a navigation destination.
 */
package ru.vk.store.feature.roulette.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object RouletteCategoryListDestination : AppNavigator
