/*
 * Suspending lookup that turns package names into StoreApp values.
 */
package app.storeapp

import ru.vk.store.feature.storeapp.api.domain.StoreApp

interface ItemLoader {

	suspend fun loadItems(packageNames: List<String>): List<StoreApp>
}
