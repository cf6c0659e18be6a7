/*
 * Serializable values for AppDetailsDestination's navigationSource, which defaults to DEFAULT.
 */
package ru.vk.store.feature.storeapp.details.tv.api.presentation

import kotlinx.serialization.Serializable

@Serializable
enum class AppDetailsNavigationSource {
    LAUNCHER,
    SYSTEM_SEARCH,
    DEFAULT,
}
