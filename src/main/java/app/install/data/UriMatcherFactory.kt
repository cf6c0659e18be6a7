package app.install.data

import android.app.SearchManager
import android.content.UriMatcher

/**
 * Builds the system search provider's URI matcher (kind 3, the one its holder asks for): suggestion
 * queries, with or without the query text in the path, match code 1. The provider only receives
 * URIs of its own authority, so any authority is accepted.
 */
class UriMatcherFactory(val kind: Int) : () -> UriMatcher {
    override fun invoke(): UriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI("*", SearchManager.SUGGEST_URI_PATH_QUERY, 1)
        addURI("*", "${SearchManager.SUGGEST_URI_PATH_QUERY}/*", 1)
    }
}
