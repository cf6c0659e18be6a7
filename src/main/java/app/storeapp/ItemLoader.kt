package app.storeapp

import java.io.Serializable

interface ItemLoader {

	/**
	 * Suspends, and accepts a list of any element type.
	 */
	suspend fun loadItems(itemList: List<*>): Serializable
}
