/*
 * Protobuf record of a show count, last-shown time and acceptance flag; defaults mean never shown.
 */
package ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class BririLinStatusDto(
    @ProtoNumber(1) val showCount: Int = 0,
    @ProtoNumber(2) val lastShownAt: Long = -1L,
    @ProtoNumber(3) val accepted: Boolean = false,
)
