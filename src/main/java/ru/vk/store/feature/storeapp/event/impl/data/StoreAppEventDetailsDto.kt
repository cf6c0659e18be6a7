/*
 * Holds an event's details for kotlinx.serialization, with id, texts, banner, colour, labels and
 * app info required and the rest optional.
 */
package ru.vk.store.feature.storeapp.event.impl.data

import kotlinx.serialization.Serializable

/**
 * Decoding fails if a field without a default is missing; the nullable fields fall back to null.
 */
@Serializable
internal data class StoreAppEventDetailsDto(
    val id: Long,
    val name: StoreAppEventTextDto,
    val description: StoreAppEventTextDto,
    val bannerUrl: String,
    val backgroundColor: String,
    val labels: List<StoreAppEventLabelDto>,
    val appInfo: StoreAppEventAppDto,
    val deeplink: String? = null,
    val appDownloadTitle: String? = null,
    val appOpenTitle: String? = null,
    val promoCode: StoreAppEventTextDto? = null,
    val couponDeeplink: CouponGeneratorDto? = null,
)
