/*
 * Protobuf-serializable container mapping string keys to LastUpdateStatusDto entries, plus an
 * optional OS version; because both fields have defaults, input that lacks either one still
 * decodes.
 */
package ru.vk.store.feature.install.silent.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
public data class SilentUpdateInfoDto(
    @ProtoNumber(1) val apps: Map<String, LastUpdateStatusDto> = emptyMap(),
    @ProtoNumber(2) val osVersion: Int? = null,
)
