package app.showcase

import ru.vk.store.util.paging.model.ContinuationPage
import sz.f_2
import sz.t_2

interface ShowcaseAppsApi {
    /**
     * Each call fetches one page; continuation and limit come from the fetcher's caller.
     */
    @f_2("v1/showcase/tv/apps")
    suspend fun getApps(
        @t_2("category") category: String?,
        @t_2("continuation") continuation: String?,
        @t_2("limit") limit: Int
    ): ContinuationPage<String>
}
