package app.systemsearch

import android.app.Application
import search.tv.cursor.SystemSearchCursorBuilder
import search.tv.domain.QuerySearchForSystemUseCase

/**
 * querySearchForSystemUseCase stays public because the fillAppsSearchContinuation extension reads
 * it from another file.
 */
class SystemSearchController(
    private val application: Application,
    val querySearchForSystemUseCase: QuerySearchForSystemUseCase,
    private val systemSearchCursorBuilder: SystemSearchCursorBuilder,
    private val analytics: AnalyticsHolder,
    private val uriMatcher: LazyHolder
)
