/*
 * Contract for reading a StoreApp by id, with a nullable result, and for updating one.
 */
package app.storeapp

import ru.vk.store.feature.storeapp.api.domain.StoreApp

interface StoreAppRepository {

	fun getAppById(
		id: String
	): StoreApp?

	fun updateApp(
		updatedApp: StoreApp
	)
}
