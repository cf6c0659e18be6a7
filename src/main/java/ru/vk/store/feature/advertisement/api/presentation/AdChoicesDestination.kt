/*
 * Serializable navigation target passing a banner's id, optional slot, position and ad choices.
 */
package ru.vk.store.feature.advertisement.api.presentation

import app.navigation4.AppNavigator
import kotlinx.serialization.Serializable
import ru.vk.store.feature.advertisement.api.domain.AdChoice
import ru.vk.store.feature.advertisement.api.domain.AdSlot

/**
 * Extra analytics parameters default to an empty map when omitted.
 */
@Serializable
data class AdChoicesDestination(
    val bannerId: String,
    val adSlot: AdSlot?,
    val position: Int,
    val adChoices: List<AdChoice>,
    val extraAnalyticsParams: Map<String, String> = mapOf(),
) : AppNavigator
