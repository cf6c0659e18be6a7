/*
 * Suspends until the view model's UI state shows a non-empty, idle list of search results, then
 * returns that list. Two private flows are chained: one maps each screen state to its apps part,
 * the next passes on only search results, and first applies the final test.
 */
package search.tv.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import ru.vk.store.util.paging.model.PageLoadState
import search.tv.presentation.SearchState.LoadedState

internal class AwaitSearchResult(private val viewModel: SearchViewModel) {

    suspend operator fun invoke(): LoadedState.SearchResults {
        // Because uiState is a StateFlow, its current value is checked at once. first stops
        // collecting after the match and never returns if no state matches.
        return SearchResultFlow(MappedSearchResultFlow(viewModel.uiState)).first {
            it.apps.isNotEmpty() && it.pageLoadState == PageLoadState.IDLE
        }
    }

    private class SearchResultFlow(
        private val upstream: Flow<SearchState>,
    ) : Flow<LoadedState.SearchResults> {
        override suspend fun collect(collector: FlowCollector<LoadedState.SearchResults>) {
            upstream.collect {
                if (it is LoadedState.SearchResults) {
                    collector.emit(it)
                }
            }
        }
    }

    private class MappedSearchResultFlow(
        private val upstream: StateFlow<SearchScreenState>,
    ) : Flow<SearchState> {
        override suspend fun collect(collector: FlowCollector<SearchState>) {
            upstream.collect { collector.emit(it.apps) }
        }
    }
}
