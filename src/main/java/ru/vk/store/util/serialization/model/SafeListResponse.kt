package ru.vk.store.util.serialization.model

import api.serialization.SafeListResponseSerializer
import kotlinx.serialization.Serializable

/** A list answer decoded element by element: elements that fail to decode are left out. */
@Serializable(with = SafeListResponseSerializer::class)
data class SafeListResponse<T>(
    val content: List<T>,
)
