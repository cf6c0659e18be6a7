package ru.vk.store.feature.installedapp.update.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * DTO для хранения ошибки обновления.
 * Хранит тип ошибки (как строку) и контекст версий.
 */
@Serializable
data class UpdateErrorDto(
    @ProtoNumber(1) val type: String,
    @ProtoNumber(2) val installedVersionCode: Long = 0L,
    @ProtoNumber(3) val targetVersionCode: Long = 0L,
    @ProtoNumber(4) val incompatibleReason: String = "",
    @ProtoNumber(5) val recordedAtMillis: Long = 0L,
)
