/*
 * Serializable navigation target that names one app by package name, plus a raw Long label
 * identifier.
 */
package ru.vk.store.feature.storeapp.label.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class StoreAppLabelSingleAppDestination(
    val packageName: String,
    val labelId: Long,
) : AppNavigator
