package ru.vk.store.feature.frp.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

/**
 * Маршрут Factory Reset Protection.
 */
@Serializable
object FactoryResetProtectionDestination : AppNavigator
