package ru.vk.store.feature.installedapp.update.tv.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Auto update configuration
 */
@Serializable
data class AutoUpdateConfigDto(
    @ProtoNumber(1)
    val autoUpdateEnabled: Boolean
)
