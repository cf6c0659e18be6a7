/*
 * Serializable navigation destination carrying a package name and an iconUrlBase64 string.
 */
package ru.vk.store.feature.storeapp.testingchannel.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
data class BetaSubscriptionDestination(
    val packageName: String,
    val iconUrlBase64: String,
) : Destination
