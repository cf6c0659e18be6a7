/*
 * Holds notification settings for protobuf serialization. Each field has a fixed ProtoNumber and a
 * default value that is used when the field is absent.
 */
package ru.vk.store.feature.notification.settings.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber
import app.notification.settings.DefaultStartHours

/**
 * A fresh instance has no frequency mode, a one-hour flex interval and a zero notifiedAt
 * timestamp.
 */
@Serializable
internal data class NotificationSettingsDto(
    @ProtoNumber(1)
    val notificationFrequencyMode: String? = null,
    @ProtoNumber(2)
    val flexIntervalHours: Int = 1,
    @ProtoNumber(3)
    val startHoursVariants: List<Int> = DefaultStartHours.startHoursVariants,
    @ProtoNumber(4)
    val notifiedAt: Long = 0L,
)
