package ru.vk.store.feature.user.profile.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

/**
 * Навигационный роут для экрана вкладки "Mine".
 */
@Serializable
data object MineTabDestination : AppNavigator
