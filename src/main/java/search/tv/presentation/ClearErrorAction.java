package search.tv.presentation;

import app.primitives.Unit;

import vx.MutableStateFlow;

import wu.Function0;

/**
 * Sets the apps state to a query state holding the given message, then resets analytics.
 */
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
            final SearchState.QueryState.SearchQuery searchQuery = new SearchState.QueryState.SearchQuery(this.message);
            copy = SearchScreenState.copy(
                    searchScreenState,
                    null,
                    searchQuery,
                    false,
                    5);
        }
        while (!uiState.compareAndSet(value, copy));
        // Analytics are reset only after the state update has been committed.
        viewModel.analytics.reset();
        return Unit.INSTANCE;
    }
}
