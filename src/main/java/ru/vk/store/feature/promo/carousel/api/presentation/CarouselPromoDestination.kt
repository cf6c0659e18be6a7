/*
 * Serializable navigation destination holding a promo id and a session key string.
 */
package ru.vk.store.feature.promo.carousel.api.presentation

import kotlinx.serialization.Serializable

import navigation.Destination

@Serializable
public data class CarouselPromoDestination(
    val promoIdValue: Long,
    val currentSessionUniqueKey: String
) : Destination
