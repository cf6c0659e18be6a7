/*
 * Protobuf-serializable snapshot that maps string keys to LastUpdateStatusDto entries, with an
 * optional OS version; fields missing from the encoded data decode to their defaults.
 */
package ru.vk.store.feature.installedApp.update.silent.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class SilentUpdateInfoDto(
    @ProtoNumber(1)
    val apps: Map<String, LastUpdateStatusDto> = emptyMap(),
    @ProtoNumber(2)
    val osVersion: Int? = null
)
