/*
 * Retrofit endpoint that fetches TV app records for a list of package names, sent as the
 * packageNames query parameter.
 */
package app.tv

import ru.vk.store.feature.storeapp.showcase.tv.impl.data.TvStoreAppDto
import retrofit2.http.GET
import retrofit2.http.Query

interface StoreAppApi {

    @GET("v1/showcase/tv/tv-app")
    suspend fun getTvApps(@Query("packageNames") packageNames: List<String>): List<TvStoreAppDto>
}
