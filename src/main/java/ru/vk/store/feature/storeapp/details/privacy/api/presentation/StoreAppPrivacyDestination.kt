/*
 * Serializable navigation destinations for an app's privacy screens; the sealed type lets a
 * when-expression cover the graph, data and info cases exhaustively.
 */
package ru.vk.store.feature.storeapp.details.privacy.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator
import ru.vk.store.feature.storeapp.details.privacy.api.domain.PrivacyDataCategory

@Serializable
sealed interface StoreAppPrivacyDestination : AppNavigator {

    @Serializable
    data object Graph : StoreAppPrivacyDestination

    @Serializable
    data class Data(
        val privacyDataCategories: List<PrivacyDataCategory> = emptyList()
    ) : StoreAppPrivacyDestination

    @Serializable
    data object Info : StoreAppPrivacyDestination
}
