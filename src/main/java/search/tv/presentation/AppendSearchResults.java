/*
 * Callback for a page of search results. It writes the page into the SearchResults of the view
 * model's screen state, then logs only the apps whose packages it has not seen before. The update
 * runs in a compareAndSet retry loop, so a concurrent change is re-read rather than lost.
 * seenPackages is shared across calls and grows with each new package name, so each package is
 * logged at most once per set.
 */
package search.tv.presentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.search.SearchResult;

import kotlin.Unit;

import ru.vk.store.util.paging.model.PageLoadState;

import app.download3.StatusedApp;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class AppendSearchResults implements Function2<List<StatusedApp>, Boolean, Unit>
{
    public final SearchViewModel viewModel;
    public final SearchResult request;
    public final Set seenPackages;

    public AppendSearchResults(SearchViewModel viewModel, SearchResult searchResult, Set set)
    {
        this.viewModel = viewModel;
        this.request = searchResult;
        this.seenPackages = set;
    }

    @Override
    public final Unit invoke(List<StatusedApp> o, Boolean o1)
    {
        final String searchQueryId = this.request.getSearchQueryId();
        final List list2 = (List) o;
        // The flag is turned into 0 or 1 so that it can both choose the load state and be added to
        // the revision.
        final int booleanValue = o1.booleanValue() ? 1 : 0;
        final SearchViewModel viewModel = this.viewModel;
        final MutableStateFlow uiState = viewModel.uiState;
        Object value;
        SearchState searchResults;
        SearchScreenState copy;
        do
        {
            value = uiState.getValue();
            final SearchScreenState searchScreenState = (SearchScreenState) value;
            searchResults = searchScreenState.getApps();
            searchResults.getClass();
            // Any other apps state, such as a query or a popular list, passes through unchanged.
            if (searchResults instanceof SearchState.LoadedState.SearchResults)
            {
                final SearchState.LoadedState.SearchResults searchResults2 = (SearchState.LoadedState.SearchResults) searchResults;
                PageLoadState state;
                // When the flag is true, loading resets to IDLE and the revision rises by one, for
                // example from 3 to 4; when it is false, both are kept.
                if (booleanValue != 0)
                {
                    state = PageLoadState.IDLE;
                }
                else
                {
                    state = searchResults2.getPageLoadState();
                }
                final int pageRevision = searchResults2.getPageRevision() + booleanValue;
                Intrinsics.checkNotNullParameter(list2, "apps");
                Intrinsics.checkNotNullParameter(state, "pageLoadState");
                // The query id comes from the request rather than from the old state, so the list
                // is always tagged with the request that produced it.
                searchResults = new SearchState.LoadedState.SearchResults(
                        list2,
                        state,
                        searchQueryId,
                        pageRevision);
            }
            copy = searchScreenState.copy(
                    searchScreenState.getSearchBar(),
                    searchResults,
                    searchScreenState.getEmptySearchResult());
        }
        while (!uiState.compareAndSet(value, copy));
        // Set.add returns false for a package already present, so repeats within the page and from
        // earlier pages are skipped: pages [a, b] and then [b, c] log [a, b] and then [c].
        final ArrayList<Object> list3 = new ArrayList<>();
        for (final Object next : list2)
        {
            final String packageName = ((StatusedApp) next).getStoreApp().getPackageName();
            if (this.seenPackages.add(packageName))
            {
                list3.add(next);
            }
        }
        // A page with no new packages produces no log call.
        if (!list3.isEmpty())
        {
            viewModel.logShownResults(
                    (List) list3,
                    searchQueryId);
        }
        return Unit.INSTANCE;
    }
}
