package ru.vk.store.feature.storeapp.reinstall.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

/**
 * Destination диалога переустановки приложения.
 */
@Serializable
data object StoreAppReinstallDialogDestination : AppNavigator
