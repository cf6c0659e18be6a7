/*
 * Serializable AppNavigator destination whose only argument is the vendor id string.
 */
package ru.vk.store.feature.storeapp.recommendation.vendor.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class JalneNexDestination(
    val vendorId: String,
) : AppNavigator
