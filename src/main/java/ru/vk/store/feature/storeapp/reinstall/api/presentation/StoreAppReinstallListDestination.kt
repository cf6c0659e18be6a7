package ru.vk.store.feature.storeapp.reinstall.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

/**
 * Destination для экрана списка приложений для переустановки.
 */
@Serializable
data object StoreAppReinstallListDestination : AppNavigator
