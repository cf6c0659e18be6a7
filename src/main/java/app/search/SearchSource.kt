/*
 * Contract for suspending searches taking a query, optional continuation and query id.
 */
package app.search

interface SearchSource {
    suspend fun search(query: String, continuation: String?, searchQueryId: String): SearchResult
}
