/*
 * Serializable AppNavigator holding an optional scroll id, serialized as scroll_id, defaulting to
 * null.
 */
package ru.vk.store.feature.interesting.api.presentation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class InterestingDestination(@SerialName(value = "scroll_id") val scrollId: String? = null) : AppNavigator
