/*
 * Fetches the next search page for a query with the stored continuation token, then hands the
 * apps, with the package names already listed, to appendElements; other failures set a
 * SearchResults page to ERROR.
 */
package search.tv.presentation

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.update
import ru.vk.store.util.paging.model.PageLoadState

internal suspend fun SearchViewModel.requestNextSearchResult(query: String) {
    try {
        val searchResult = searchRepository.search(
            query = query,
            continuation = continuationToken,
            searchQueryId = (uiState.value.apps as? SearchState.LoadedState.SearchResults)?.resultQueryId.orEmpty(),
        )

        // Set only after the search succeeds, so a failed request keeps the old token and query.
        lastQuery = query
        continuationToken = searchResult.continuation

        val existingPackageNames = ((uiState.value.apps as? SearchState.LoadedState.SearchResults)
            ?.apps?.mapTo(mutableSetOf()) { it.storeApp.packageName } ?: emptySet()).toMutableSet()

        appendElements(
            searchResult.apps,
            ::markSearchPageError,
            AppendSearchResults(this, searchResult, existingPackageNames),
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        uiState.update {
            val apps = it.apps
            it.copy(
                apps = if (apps is SearchState.LoadedState.SearchResults) {
                    apps.copy(pageLoadState = PageLoadState.ERROR)
                } else {
                    apps
                },
            )
        }
    }
}
