/*
 * Serializable label pairing a text object with a separate color string.
 */
package ru.vk.store.feature.storeapp.event.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class StoreAppEventLabelDto(
    val text: StoreAppEventTextDto,
    val color: String,
)
