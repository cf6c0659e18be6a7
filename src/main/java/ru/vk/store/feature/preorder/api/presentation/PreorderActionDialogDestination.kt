/*
 * A serializable navigation destination for the preorder action dialog that carries the app's id,
 * package, name, icon URL, analytics map and starting page.
 */
package ru.vk.store.feature.preorder.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class PreorderActionDialogDestination(
    val appId: Long,
    val packageName: String,
    val name: String,
    val iconUrl: String,
    val externalAnalytics: Map<String, String>,
    val startPage: PreorderActionDialogPage,
) : AppNavigator
