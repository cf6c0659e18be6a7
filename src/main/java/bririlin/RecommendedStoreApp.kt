/*
 * Pairs a store app with the checked flag that the server recommendation gave it.
 */
package bririlin

import ru.vk.store.feature.storeapp.api.domain.StoreApp

internal data class RecommendedStoreApp(val storeApp: StoreApp, val checked: Boolean)
