/*
 * Serializable wrapper carrying a list of package name strings as its only field.
 */
package ru.vk.store.feature.storeapp.event.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class StoreAppEventsByPackageNamesRequestDto(
    val packageNames: List<String>,
)
