/*
 * Holds notification settings for protobuf encoding, where each ProtoNumber fixes a field's wire
 * tag.
 */
package ru.vk.store.feature.installedapp.update.mobile.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class NotificationSettingsDto(
    @ProtoNumber(1) val notificationFrequencyMode: String? = null,
    @ProtoNumber(2) val flexIntervalHours: Int = 1,
    @ProtoNumber(3) val startHoursVariants: List<Int> = emptyList(),
    @ProtoNumber(4) val notifiedAt: Long = 0L,
    @ProtoNumber(5) val modeForced: Boolean = false,
)
