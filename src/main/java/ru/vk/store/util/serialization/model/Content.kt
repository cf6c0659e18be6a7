/*
 * Holds a list of T items, with SafeListSerializer handling the content field.
 */
package ru.vk.store.util.serialization.model

import api.serialization.SafeListSerializer
import kotlinx.serialization.Serializable

@Serializable
data class Content<T>(
    @Serializable(with = SafeListSerializer::class)
    val content: List<T>,
)
