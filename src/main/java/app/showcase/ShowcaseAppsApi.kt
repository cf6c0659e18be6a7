package app.showcase

import ru.vk.store.util.paging.model.ContinuationPage
import retrofit2.http.GET
import retrofit2.http.Query as t_2

interface ShowcaseAppsApi {
    /**
     * Each call fetches one page; continuation and limit come from the fetcher's caller.
     */
    @GET("v1/showcase/tv/apps")
    suspend fun getApps(
        @t_2("category") category: String?,
        @t_2("continuation") continuation: String?,
        @t_2("limit") limit: Int
    ): ContinuationPage<String>
}
