/*
 * Serializable navigation destination carrying a promo id and string-to-string analytics extras
 * for the details screen.
 */
package ru.vk.store.feature.promo.hyperlink.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
public data class HyperLinkPromoDetailsDestination(
    val promoId: Long,
    val extraAnalytics: Map<String, String>
) : Destination
