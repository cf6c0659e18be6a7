/*
 * Answers a category list for an app type. When the local store holds AppCategories, it returns
 * the matching list; otherwise it fetches every category from the API, stores both lists and
 * returns the requested one.
 */
package storeapp.categories

import app.category.AppTypeHandler
import app.store.categories.AppCategoriesApi
import app.storeapp.categories.CategoriesStore
import app.storeapp.categories.mapping.toAppCategory
import app.storeapp.categories.model.AppCategories
import app.storeapp.categories.remote.CategoriesRemoteDataSource
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.category.list.impl.data.dto.StoreAppCategoryDto

internal class CategoriesRepository(
    private val categoriesApi: AppCategoriesApi,
    private val categoriesLocalDataSource: CategoriesStore,
    remoteDataSource: CategoriesRemoteDataSource?,
) : AppTypeHandler {

    override suspend fun handle(request: AppType): List<*> {
        // A non-null cache skips the network entirely, even if the chosen list is empty; only a
        // null cache triggers the fetch.
        return categoriesLocalDataSource.categories?.let { categories ->
            when (request) {
                AppType.MAIN -> categories.main
                AppType.GAMES -> categories.games
            }
        } ?: fetchRemoteCategories(request)
    }

    /**
     * One fetch fills both the MAIN and GAMES lists, so a later request for the other type is
     * served from the cache.
     */
    suspend fun fetchRemoteCategories(request: AppType): List<*> {
        val categories = categoriesApi.fetchAllCategories().body
            .let { response ->
                AppCategories(
                    main = response.content.map(StoreAppCategoryDto::toAppCategory),
                    games = response.contentGames.map(StoreAppCategoryDto::toAppCategory),
                )
            }
        // It is stored before returning, so the next handle call takes the local path.
        categoriesLocalDataSource.categories = categories

        return when (request) {
            AppType.MAIN -> categories.main
            AppType.GAMES -> categories.games
        }
    }
}
