/*
 * Callback that takes a page of apps and a flag, folds them into the popular list of the view
 * model's screen state, and may then send an analytics event. The state is changed in a loop: read
 * the current value, build a copy, commit it with compareAndSet, and retry if another writer
 * changed the state in between. When the flag is true, the popular state is replaced outright with
 * revision 1 and IDLE loading. Otherwise the apps replace the list of whatever popular state
 * exists, keeping its load state and revision.
 */
package search.tv.presentation;

import java.util.List;

import kotlin.Unit;

import ru.vk.store.util.paging.model.PageLoadState;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.download3.StatusedApp;

import kotlin.jvm.functions.Function2;

public final class AppendAppsUpdate implements Function2<List<StatusedApp>, Boolean, Unit>
{
    public final SearchViewModel viewModel;
    public final String query;
    public final String searchQueryId;

    /**
     * A null query skips the analytics event at the end; searchQueryId is forwarded to it
     * unchanged.
     */
    public AppendAppsUpdate(SearchViewModel viewModel, String str, String searchQueryId)
    {
        this.viewModel = viewModel;
        this.query = str;
        this.searchQueryId = searchQueryId;
    }

    @Override
    public final Unit invoke(List<StatusedApp> o, Boolean o1)
    {
        final List list2 = (List) o;
        final boolean boolValue = o1;
        final SearchViewModel viewModel = this.viewModel;
        final MutableStateFlow uiState = viewModel.uiState;
        Object value;
        SearchState popularState;
        SearchScreenState copy;
        do
        {
            value = uiState.getValue();
            final SearchScreenState searchScreenState = (SearchScreenState) value;
            if (boolValue)
            {
                // A true flag discards the old apps state whatever its type, so for example 20
                // apps give PopularState(apps, IDLE, 1).
                popularState = new SearchState.LoadedState.PopularState(
                        list2,
                        PageLoadState.IDLE,
                        1);
            }
            else
            {
                // When the flag is false, an apps state that is not popular is left untouched, so
                // this page does not overwrite search results or a query state.
                popularState = searchScreenState.getApps();
                // getClass() makes a null apps state fail here with NullPointerException before
                // the type test.
                popularState.getClass();
                if (popularState instanceof SearchState.LoadedState.PopularState)
                {
                    final SearchState.LoadedState.PopularState popular = (SearchState.LoadedState.PopularState) popularState;
                    popularState = popular.copy(
                            list2,
                            popular.getPageLoadState(),
                            popular.getPageRevision());
                }
            }
            copy = searchScreenState.copy(
                    searchScreenState.getSearchBar(),
                    popularState,
                    searchScreenState.getEmptySearchResult());
        }
        while (!uiState.compareAndSet(value, copy));
        final String query = this.query;
        // Logged only for a first page with a non-null query (the search that found nothing). The
        // input type is read after the state update.
        if (query != null && boolValue)
        {
            viewModel.analytics.sendSearchResultsShown(
                    query,
                    list2,
                    ((SearchScreenState) uiState.getValue()).getSearchBar().getInputType(),
                    searchQueryId,
                    true);
        }
        return Unit.INSTANCE;
    }
}
