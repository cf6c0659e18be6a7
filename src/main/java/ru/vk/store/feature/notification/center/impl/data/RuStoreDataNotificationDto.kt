/*
 * Holds one notification payload for kotlinx.serialization: id, title, body and deeplink are
 * required, and every other field defaults to null when absent.
 */
package ru.vk.store.feature.notification.center.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class RuStoreDataNotificationDto(
    val id: String,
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
    val showInFeed: Boolean? = null,
    val showSystemNotification: Boolean? = null,
) {

    /**
     * The empty companion object lets extension functions be declared on the type itself.
     */
    companion object
}
