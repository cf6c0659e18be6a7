/*
 * Immutable search response: app strings, an optional continuation and the query id.
 */
package app.search

data class SearchResult(val apps: List<String>, val continuation: String?, val searchQueryId: String)
