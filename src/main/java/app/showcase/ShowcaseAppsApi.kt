/*
 * Retrofit declaration of a GET that pages through showcase TV apps by category, continuation
 * token and limit.
 */
package app.showcase

import ru.vk.store.util.paging.model.ContinuationPage
import retrofit2.http.GET
import retrofit2.http.Query

interface ShowcaseAppsApi {
    @GET("v1/showcase/tv/apps")
    suspend fun getApps(
        @Query("category") category: String?,
        @Query("continuation") continuation: String?,
        @Query("limit") limit: Int
    ): ContinuationPage<String>
}
