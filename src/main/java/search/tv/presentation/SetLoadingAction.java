/*
 * Callback that writes a page of apps into the popular list of the view model's screen state and
 * leaves any other apps state untouched. It uses a read, copy and compareAndSet loop, rebuilding
 * from the fresh value whenever another writer commits first.
 */
package search.tv.presentation;

import java.util.List;

import kotlin.Unit;

import ru.vk.store.util.paging.model.PageLoadState;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.download3.StatusedApp;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class SetLoadingAction implements Function2<List<StatusedApp>, Boolean, Unit>
{
    public final SearchViewModel viewModel;

    public SetLoadingAction(SearchViewModel searchViewModel)
    {
        this.viewModel = searchViewModel;
    }

    @Override
    public final Unit invoke(List<StatusedApp> o, Boolean o1)
    {
        final List list2 = (List) o;
        // The flag becomes 0 or 1 and is added to the revision. A true flag therefore resets
        // loading to IDLE and raises the revision, for example from 2 to 3, while a false flag
        // keeps both.
        final int n = o1.booleanValue() ? 1 : 0;
        final MutableStateFlow uiState = this.viewModel.uiState;
        Object value;
        SearchState copy;
        SearchScreenState copy2;
        do
        {
            value = uiState.getValue();
            final SearchScreenState searchScreenState = (SearchScreenState) value;
            final SearchState loadedState = searchScreenState.getApps();
            // getClass() makes a null apps state fail with NullPointerException before the type
            // test.
            loadedState.getClass();
            if (loadedState instanceof SearchState.LoadedState.PopularState)
            {
                final SearchState.LoadedState.PopularState popularState = (SearchState.LoadedState.PopularState) loadedState;
                PageLoadState state;
                if (n != 0)
                {
                    state = PageLoadState.IDLE;
                }
                else
                {
                    state = popularState.getPageLoadState();
                }
                final int pageRevision = popularState.getPageRevision() + n;
                Intrinsics.checkNotNullParameter(list2, "apps");
                Intrinsics.checkNotNullParameter(state, "pageLoadState");
                // The new PopularState takes the incoming list in place of the old one; only the
                // load state and revision are derived from the previous state.
                copy = new SearchState.LoadedState.PopularState(
                        list2,
                        state,
                        pageRevision);
            }
            else
            {
                copy = loadedState;
            }
            copy2 = searchScreenState.copy(
                    searchScreenState.getSearchBar(),
                    copy,
                    searchScreenState.getEmptySearchResult());
        }
        while (!uiState.compareAndSet(value, copy2));
        return Unit.INSTANCE;
    }
}
