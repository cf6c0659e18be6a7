/*
 * Lists the serializable open-source values a destination carries: DEFAULT or DEEPLINK.
 */
package ru.vk.store.feature.storeapp.details.mobile.api.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
enum class AppDetailsOpenSource {
    DEFAULT,
    DEEPLINK,
}
