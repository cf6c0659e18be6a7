package search.tv.presentation;

import app.primitives.Unit;

import ru.vk.store.util.paging.model.PageLoadState;

import vx.MutableStateFlow;

import wu.Function0;

/**
 * Stores the query as the continuation token and marks the popular-apps page load as ERROR.
 */
public final class SetQueryAction implements Function0
{
    public final SearchViewModel viewModel;
    public final String query;

    public SetQueryAction(SearchViewModel viewModel, String str)
    {
        this.viewModel = viewModel;
        this.query = str;
    }

    @Override
    public final Object invoke()
    {
        final String query = this.query;
        final SearchViewModel viewModel = this.viewModel;
        // Written before the state loop, so the token is set even when popular apps are not shown.
        viewModel.continuationToken = query;
        final MutableStateFlow uiState = viewModel.uiState;
        Object value;
        SearchState popularState;
        SearchScreenState copy;
        do
        {
            value = uiState.getValue();
            final SearchScreenState searchScreenState = (SearchScreenState) value;
            popularState = searchScreenState.apps;
            popularState.getClass();
            // Only a popular-apps state changes; any other state is written back unchanged.
            if (popularState instanceof SearchState.LoadedState.PopularState)
            {
                popularState = SearchState.LoadedState.PopularState.copy(
                        (SearchState.LoadedState.PopularState) popularState,
                        null,
                        PageLoadState.ERROR,
                        5);
            }
            copy = SearchScreenState.copy(
                    searchScreenState,
                    null,
                    popularState,
                    false,
                    5);
        }
        while (!uiState.compareAndSet(value, copy));
        return Unit.INSTANCE;
    }
}
