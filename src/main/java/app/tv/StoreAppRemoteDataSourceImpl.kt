/*
 * Loads TV store apps for the given package names through the API and converts each response item,
 * in order, into one StoreApp.
 */
package app.tv

import app.storeapp.AppAvailability
import app.storeapp.AppCost
import app.storeapp.ItemLoader
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.lib.primitive.common.Url

internal class StoreAppRemoteDataSourceImpl(
    private val api: StoreAppApi,
    private val mapper: StoreAppMapper,
) : ItemLoader {

    override suspend fun loadItems(packageNames: List<String>): List<StoreApp> {
        val listDataResponse = api.getTvApps(packageNames)
        return listDataResponse.map {
            // Cost and file size are not read from the response: every app gets AppCost.Free and
            // size 0, and its version code becomes a released availability.
            StoreApp(
                appId = it.id,
                packageName = it.packageName,
                name = it.name,
                shortDescription = it.description,
                iconUrl = Url(it.iconUrl),
                banner = Url(it.bannerUrl),
                appType = it.appType,
                minSdkVersion = it.minSdkVersion,
                cost = AppCost.Free,
                categories = it.categories,
                version = AppAvailability.Released(it.versionCode),
                fileSize = 0L,
            )
        }
    }
}
