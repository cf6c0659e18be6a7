/*
 * Serializable wrapper carrying a list of Long ids as its only field.
 */
package ru.vk.store.feature.storeapp.event.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class StoreAppEventsIdsDto(
    val ids: List<Long>,
)
