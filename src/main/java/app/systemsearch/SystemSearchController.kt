/*
 * Bundles what system search needs: fillAppsSearchContinuation calls its use case, and
 * SwitchingSupplier id 0 obtains it from AppComponent.
 */
package app.systemsearch

import android.app.Application
import search.tv.cursor.SystemSearchCursorBuilder
import search.tv.domain.QuerySearchForSystemUseCase

class SystemSearchController(
    val application: Application,
    val querySearchForSystemUseCase: QuerySearchForSystemUseCase,
    val cursorBuilder: SystemSearchCursorBuilder,
    val analytics: AnalyticsHolder,
    val uriMatcher: LazyHolder
)
