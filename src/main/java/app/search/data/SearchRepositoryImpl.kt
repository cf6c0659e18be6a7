package app.search.data

import app.search.SearchResult
import app.search.SearchSource

/**
 * Runs a search on the backend, one page at a time. An empty query id asks the backend for a new
 * one; the answer's id is kept in the result so later pages of the same search send it back.
 */
internal class SearchRepositoryImpl(
    private val searchApi: SearchApi,
    private val settings: SettingsApi,
) : SearchSource {

    override suspend fun search(query: String, continuation: String?, searchQueryId: String): SearchResult {
        val dto = searchApi.search(query, continuation, settings.pageSize, searchQueryId.ifEmpty { null })
        return SearchResult(dto.elements, dto.continuation, dto.searchQueryId)
    }
}
