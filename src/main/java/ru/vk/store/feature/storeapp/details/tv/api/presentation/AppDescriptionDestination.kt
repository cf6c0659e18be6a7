/*
 * Serializable navigation destination carrying an app's name, developer and description text.
 */
package ru.vk.store.feature.storeapp.details.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class AppDescriptionDestination(
    val appName: String,
    val developer: String,
    val description: String,
) : AppNavigator
