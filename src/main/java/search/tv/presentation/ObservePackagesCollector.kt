/*
 * Turns each emitted map of download states into the app list for the requested packages and
 * passes it to onPackagesLoaded, along with a first-emission flag shared with the caller.
 */
package search.tv.presentation

import app.download3.StatusedApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ObservePackagesCollector(
    private val viewModel: SearchViewModel,
    private val packageNames: List<String>,
    private val onPackagesLoaded: (List<StatusedApp>, Boolean) -> Unit,
    private val isFirst: Ref.BooleanRef,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST") val downloadsMap = value as Map<String, StatusedApp>
        val currentApps = (viewModel.uiState.value.apps as? SearchState.LoadedState)?.apps ?: emptyList()
        val fromSearch = currentApps.associateBy { it.storeApp.packageName }
        // Keeps packageNames order; a download entry wins over the search result, and packages in
        // neither are dropped.
        val appsToShow = packageNames.mapNotNull { pkg ->
            downloadsMap[pkg] ?: fromSearch[pkg]
        }
        onPackagesLoaded(appsToShow, isFirst.element)
        // Cleared after the first callback, so later emissions report false.
        isFirst.element = false
    }
}
