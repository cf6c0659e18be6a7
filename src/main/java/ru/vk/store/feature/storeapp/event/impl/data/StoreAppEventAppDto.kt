/*
 * Serializable wrapper carrying one app package name, which decoded input must include.
 */
package ru.vk.store.feature.storeapp.event.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class StoreAppEventAppDto(
    val packageName: String
)
