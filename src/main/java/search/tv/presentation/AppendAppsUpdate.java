package search.tv.presentation;

import java.util.List;

import app.primitives.Unit;

import ru.vk.store.util.paging.model.PageLoadState;

import vx.MutableStateFlow;

import wu.Function2;

/**
 * Applies a loaded page of popular apps to the UI state, and logs the search when a first page
 * arrives.
 */
public final class AppendAppsUpdate implements Function2
{
    public final SearchViewModel viewModel;
    public final String query;

    public AppendAppsUpdate(SearchViewModel viewModel, String str)
    {
        this.viewModel = viewModel;
        this.query = str;
    }

    @Override
    public final Object invoke(Object o, Object o1)
    {
        final List list2 = (List) o;
        final boolean boolValue = (Boolean) o1;
        final SearchViewModel viewModel = this.viewModel;
        final MutableStateFlow uiState = viewModel.uiState;
        Object value;
        SearchState popularState;
        SearchScreenState copy;
        // Retries until compareAndSet wins, so a concurrent update is not lost. The block can run
        // several times, so it must stay free of side effects.
        do
        {
            value = uiState.getValue();
            final SearchScreenState searchScreenState = (SearchScreenState) value;
            // When true, a new popular list is created at revision 1. When false, the list is
            // swapped only into an existing popular state, and other states are kept as they are.
            if (boolValue)
            {
                popularState = new SearchState.LoadedState.PopularState(
                        list2,
                        PageLoadState.IDLE,
                        1);
            }
            else
            {
                popularState = searchScreenState.apps;
                popularState.getClass();
                if (popularState instanceof SearchState.LoadedState.PopularState)
                {
                    popularState = SearchState.LoadedState.PopularState.copy(
                            (SearchState.LoadedState.PopularState) popularState,
                            list2,
                            null,
                            6);
                }
            }
            copy = SearchScreenState.copy(
                    searchScreenState,
                    null,
                    popularState,
                    false,
                    5);
        }
        while (!uiState.compareAndSet(value, copy));
        final String query = this.query;
        // Logged only for a first page with a non-null query. The ids are read after the state
        // update.
        if (query != null && boolValue)
        {
            viewModel.analytics.logSearch(
                    ((SearchScreenState) uiState.getValue()).searchBar.input.query.searchQueryId,
                    list2,
                    ((SearchScreenState) uiState.getValue()).searchBar.searchQueryId,
                    query,
                    true);
        }
        return Unit.INSTANCE;
    }
}
