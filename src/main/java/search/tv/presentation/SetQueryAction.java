/*
 * Action that stores the given string as the view model's continuationToken and marks the popular
 * list as failed. A PopularState keeps its apps and revision but gets the ERROR load state, and
 * any other apps state is left as is.
 */
package search.tv.presentation;

import kotlin.Unit;

import ru.vk.store.util.paging.model.PageLoadState;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class SetQueryAction implements Function0<Unit>
{
    public final SearchViewModel viewModel;
    public final String query;

    public SetQueryAction(SearchViewModel viewModel, String str)
    {
        this.viewModel = viewModel;
        this.query = str;
    }

    @Override
    public final Unit invoke()
    {
        final String query = this.query;
        final SearchViewModel viewModel = this.viewModel;
        // The token is set before the state loop runs, so it is already in place when the ERROR
        // state is committed.
        viewModel.continuationToken = query;
        final MutableStateFlow uiState = viewModel.uiState;
        Object value;
        SearchState popularState;
        SearchScreenState copy;
        do
        {
            value = uiState.getValue();
            final SearchScreenState searchScreenState = (SearchScreenState) value;
            popularState = searchScreenState.getApps();
            // getClass() makes a null apps state fail with NullPointerException before the type
            // test.
            popularState.getClass();
            if (popularState instanceof SearchState.LoadedState.PopularState)
            {
                final SearchState.LoadedState.PopularState popular = (SearchState.LoadedState.PopularState) popularState;
                popularState = popular.copy(
                        popular.getApps(),
                        PageLoadState.ERROR,
                        popular.getPageRevision());
            }
            copy = searchScreenState.copy(
                    searchScreenState.getSearchBar(),
                    popularState,
                    searchScreenState.getEmptySearchResult());
        }
        while (!uiState.compareAndSet(value, copy));
        return Unit.INSTANCE;
    }
}
