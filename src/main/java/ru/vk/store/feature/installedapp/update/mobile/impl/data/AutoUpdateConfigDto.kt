/*
 * Holds auto-update settings as a protobuf-serializable record; fields missing from a message
 * decode as disabled with no type.
 */
package ru.vk.store.feature.installedapp.update.mobile.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber
import ru.vk.store.feature.installedapp.update.api.domain.AutoUpdateType

@Serializable
data class AutoUpdateConfigDto(
    @ProtoNumber(1) val autoUpdateEnabled: Boolean = false,
    @ProtoNumber(2) val autoUpdateType: AutoUpdateType? = null,
)
