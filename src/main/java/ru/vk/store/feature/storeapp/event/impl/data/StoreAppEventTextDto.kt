/*
 * Serializable text value paired with its own color, kept as a plain string.
 */
package ru.vk.store.feature.storeapp.event.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class StoreAppEventTextDto(
    val value: String,
    val color: String,
)
