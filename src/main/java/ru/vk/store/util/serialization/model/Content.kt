package ru.vk.store.util.serialization.model

import api.serialization.SafeListSerializer as ContentListSerializer
import kotlinx.serialization.Serializable

@Serializable
data class Content<T>(
    @Serializable(with = ContentListSerializer::class)
    val content: List<T>,
)
