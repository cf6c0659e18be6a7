/*
 * Protobuf wrapper of RecommendationAppDto entries at field number one; an absent field decodes to
 * an empty list.
 */
package ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class BririLinLocalAppsDto(
    @ProtoNumber(1) val apps: List<RecommendationAppDto> = emptyList()
)
