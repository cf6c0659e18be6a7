/*
 * Zero-argument action with two behaviours chosen by kind. Kind 0 runs the stored callback only
 * while the onboarding state is not loading. Any other kind stores the value as the search view
 * model's continuation token, then atomically rewrites uiState so that loaded search results carry
 * the error page-load state.
 */
package app.ui.loadstate;

import flow.StateFlow;

import kotlin.jvm.functions.Function0;

import search.tv.presentation.SearchScreenState;
import search.tv.presentation.SearchState;
import search.tv.presentation.SearchViewModel;

import app.primitives.UnitValue;

import ru.vk.store.util.paging.model.PageLoadState;

public final class PageStateUpdater implements Function0 {
    public final int kind;
    public final Object target;
    public final Object value;

    public PageStateUpdater(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OnboardingState onboardingState = (OnboardingState) this.target;
                Function0 supplier = (Function0) this.value;
                if (!onboardingState.loading) {
                    supplier.invoke();
                }
                return UnitValue.instance;
            default:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                searchViewModel.continuationToken = (String) this.value;
                StateFlow flow = searchViewModel.uiState;
                // compareAndSet fails if another writer replaced the state after getValue, so the
                // loop reads again and retries until its update applies to the current value.
                while (true) {
                    Object value = flow.getValue();
                    SearchScreenState state = (SearchScreenState) value;
                    SearchState s = state.apps;
                    s.getClass();
                    // App states of any other kind go into the new screen state unchanged.
                    if (s instanceof SearchState.LoadedState.SearchResults) {
                        s = SearchState.LoadedState.SearchResults.copy((SearchState.LoadedState.SearchResults) s, null, PageLoadState.ERROR, 13);
                    }
                    if (flow.compareAndSet(value, SearchScreenState.copy(state, null, s, false, 5))) {
                        return UnitValue.instance;
                    }
                }
        }
    }
}
