/*
 * Serializable navigation target carrying gallery screenshot strings and the index to open first;
 * nothing here checks that index against the list bounds.
 */
package ru.vk.store.feature.storeapp.details.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class AppGalleryDestination(
    val openedScreenshotIndex: Int,
    val screenshots: List<String>,
) : AppNavigator
