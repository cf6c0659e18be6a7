/*
 * Describes one notification-center notice as a kotlinx protobuf message, with each property tied
 * to a fixed field number.
 */
package ru.vk.store.feature.notification.center.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Values are matched by field number, not property order, so changing numbers breaks
 * already-encoded data; fields with null defaults may be absent, while id, type, title, body and
 * notifiedAt must be present to decode.
 */
@Serializable
internal data class RuStoreNoticeDto(
    @ProtoNumber(1) val id: String,
    @ProtoNumber(2) val type: RuStoreNoticeTypeDto,
    @ProtoNumber(3) val title: String,
    @ProtoNumber(4) val body: String,
    @ProtoNumber(5) val viewedAt: Long? = null,
    @ProtoNumber(6) val notifiedAt: Long,
    @ProtoNumber(7) val userId: Long? = null,
    @ProtoNumber(8) val iconUrl: String? = null,
    @ProtoNumber(9) val imageUrl: String? = null,
    @ProtoNumber(10) val promoCode: String? = null,
    @ProtoNumber(11) val packageName: String? = null,
    @ProtoNumber(12) val expiredAt: Long? = null,
    @ProtoNumber(13) val deeplink: String? = null,
    @ProtoNumber(14) val templateName: String? = null,
    @ProtoNumber(15) val campaignName: String? = null,
    @ProtoNumber(16) val templateId: String? = null,
    @ProtoNumber(17) val campaignId: String? = null,
    @ProtoNumber(18) val channelId: String? = null,
)
