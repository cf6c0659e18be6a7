/*
 * Holds the decoded payload of a marketing notice: its text, a deeplink, and optional promo, media
 * and campaign details.
 */
package ru.vk.store.feature.notification.center.impl.data

import kotlinx.serialization.Serializable

/**
 * Only title, body and deeplink have no default, so decoding fails if any of them is missing;
 * every other absent key becomes null.
 */
@Serializable
internal data class RuStoreNoticeMarketingBodyDto(
    val title: String,
    val body: String,
    val deeplink: String,
    val packageName: String? = null,
    val promoCode: String? = null,
    val icon: String? = null,
    val image: String? = null,
    val expiredDate: String? = null,
    val templateName: String? = null,
    val campaignName: String? = null,
    val templateId: String? = null,
    val campaignId: String? = null,
    val channelId: String? = null,
)
