/*
 * Serializable singleton key that names the mine screen as a navigation destination.
 */
package ru.vk.store.feature.mine.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object MineDestination : AppNavigator
