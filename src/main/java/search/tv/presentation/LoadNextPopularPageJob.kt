/*
 * Fetches the next page of popular apps for a query and hands it to the view model, marking a
 * popular list as failed when the fetch throws.
 */
package search.tv.presentation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import ru.vk.store.util.paging.model.PageLoadState
import search.tv.presentation.SearchState.LoadedState

internal class LoadNextPopularPageJob(
    private val viewModel: SearchViewModel,
    private val searchQuery: String
) {
    suspend operator fun invoke() {
        try {
            val continuationPage = viewModel.popularRepository.fetch(
                searchQuery,
                20
            )

            // Records the query and the page's continuation token, then appends the page's
            // elements with actions built for the same query.
            with(viewModel) {
                lastQuery = searchQuery
                continuationToken = continuationPage.continuation
                appendElements(
                    continuationPage.elements,
                    SetQueryAction(viewModel, searchQuery),
                    SetLoadingAction(viewModel),
                )
            }
        } catch (cancellation: CancellationException) {
            // Rethrown so that coroutine cancellation still stops the job instead of being shown
            // as a load error.
            throw cancellation
        } catch (e: Throwable) {
            viewModel.uiState.update { state ->
                val appState = state.apps as? LoadedState.PopularState ?: return@update state
                state.copy(apps = appState.copy(pageLoadState = PageLoadState.ERROR))
            }
        }
    }
}
