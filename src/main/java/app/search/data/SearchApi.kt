package app.search.data

import retrofit2.http.GET
import retrofit2.http.Query
import ru.vk.store.feature.storeapp.search.tv.impl.data.SearchResultDto

/**
 * The backend's TV search: one page of package names for a query. A null continuation asks for
 * the first page; the answer's continuation (null on the last page) asks for the next one.
 */
internal interface SearchApi {
    @GET("v1/showcase/tv/search")
    suspend fun search(
        @Query("query") query: String,
        @Query("continuation") continuation: String?,
        @Query("limit") limit: Int,
        @Query("searchQueryId") searchQueryId: String?,
    ): SearchResultDto
}
