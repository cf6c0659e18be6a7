/*
 * Holds the protobuf-serialized last show date and show count of an auto-update in-app
 * notification.
 */
package ru.vk.store.feature.mine.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Fields are encoded by ProtoNumber, not by name; a missing field decodes as null or 0.
 */
@Serializable
internal data class AutoUpdateInAppNotificationDto(
    @ProtoNumber(1)
    val lastShowDate: Long? = null,
    @ProtoNumber(2)
    val showCount: Int = 0,
)
