/*
 * Protobuf-serializable record of a last send time, which defaults to null when absent.
 */
package ru.vk.store.lib.cloudsdk.upload.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class UploadAnalyticsDto(
    @ProtoNumber(1)
    val lastSendTime: Long? = null,
)
