/*
 * Serializable navigation target that carries a label identifier as a raw Long.
 */
package ru.vk.store.feature.storeapp.label.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class StoreAppLabelAppsDestination(
    val storeAppLabelId: Long,
) : AppNavigator
