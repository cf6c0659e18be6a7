/*
 * Defines a sealed, kotlinx-serializable set of origins for app events, where some variants carry
 * an extra analytics string map and the rest are data-free singleton objects.
 */
package ru.vk.store.feature.storeapp.event.api.presentation

import kotlinx.serialization.Serializable

@Serializable
sealed class StoreAppEventSource {

    @Serializable
    data class Search(val extraAnalytics: Map<String, String>) : StoreAppEventSource()

    /**
     * Besides analytics, a selection origin records its id, name and integer position.
     */
    @Serializable
    data class Selection(
        val id: String,
        val name: String,
        val position: Int,
        val extraAnalytics: Map<String, String>
    ) : StoreAppEventSource()

    @Serializable
    data class AppDetails(val extraAnalytics: Map<String, String>) : StoreAppEventSource()

    /**
     * Data objects have no properties, so only their variant type is encoded.
     */
    @Serializable
    data object InstalledAppsInteresting : StoreAppEventSource()

    @Serializable
    data object InstalledAppsRecommendationApps : StoreAppEventSource()

    @Serializable
    data object InstalledAppsRecommendationGames : StoreAppEventSource()

    @Serializable
    data object Deeplink : StoreAppEventSource()

    @Serializable
    data object Mine : StoreAppEventSource()
}
