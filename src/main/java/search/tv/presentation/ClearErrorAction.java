/*
 * Action that replaces the apps part of the screen state with a SearchQuery holding the stored
 * text, keeping the search bar and empty-result state, and then sends the search-error analytics
 * event. The state is committed in a compareAndSet retry loop, so a concurrent change makes the
 * copy rebuild from the fresh value.
 */
package search.tv.presentation;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class ClearErrorAction implements Function0
{
    public final SearchViewModel viewModel;
    public final String message;

    public ClearErrorAction(SearchViewModel searchViewModel, String string)
    {
        this.viewModel = searchViewModel;
        this.message = string;
    }

    @Override
    public final Object invoke()
    {
        final SearchViewModel viewModel = this.viewModel;
        final MutableStateFlow uiState = viewModel.uiState;
        Object value;
        SearchScreenState copy;
        do
        {
            value = uiState.getValue();
            final SearchScreenState searchScreenState = (SearchScreenState) value;
            // A new SearchQuery is built on every attempt regardless of the previous apps state,
            // so any loaded list is dropped.
            final SearchState.QueryState.SearchQuery searchQuery = new SearchState.QueryState.SearchQuery(this.message);
            copy = searchScreenState.copy(
                    searchScreenState.getSearchBar(),
                    searchQuery,
                    searchScreenState.getEmptySearchResult());
        }
        while (!uiState.compareAndSet(value, copy));
        // The error is reported only after the state update has been committed.
        viewModel.analytics.sendSearchError();
        return Unit.INSTANCE;
    }
}
