/*
 * Protobuf-serialized map from string keys to recorded update errors, empty by default.
 */
package ru.vk.store.feature.installedapp.update.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class UpdateErrorsDto(
    @ProtoNumber(1) val errors: Map<String, UpdateErrorDto> = emptyMap(),
)
