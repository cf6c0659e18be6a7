/*
 * Protobuf message holding a device channel type as string field 1.
 */
package ru.vk.store.feature.rustore.update.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class DeviceChannelDto(
    @ProtoNumber(1) val channelType: String = ""
)
