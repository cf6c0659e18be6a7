/*
 * Runs one of three jobs by kind: creates an InsetsController for a Window, resets a
 * SearchViewModel's query to the popular-query idle state, or returns the browser bridge module's
 * event listener value.
 */
package app.systembars;

import android.view.View;
import android.view.Window;

import app.webbridge2.BrowserActivity;
import flow.StateFlow;
import kotlin.jvm.functions.Function0;
import insets.InsetsController;
import app.primitives.UnitValue;
import search.tv.presentation.QueryState;
import search.tv.presentation.SearchScreenState;
import search.tv.presentation.SearchViewModel;

public final class WindowInsetsSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public WindowInsetsSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Window window = (Window) this.target;
                View decorView = window.getDecorView();
                return new InsetsController(decorView, window);
            case 1:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                StateFlow stateFlow = searchViewModel.state;
                // This is a compare-and-set retry loop: if another writer changes the state
                // between the read and the set, the set fails and the copy is rebuilt from the
                // newer value.
                while (true) {
                    Object value = stateFlow.getValue();
                    // Only the query state is replaced: mask 5 makes copy$default keep the
                    // existing values for the slots passed as null and false.
                    if (stateFlow.compareAndSet(value, SearchScreenState.copy$default((SearchScreenState) value, null, QueryState.Idle.PopularQuery.INSTANCE, false, 5))) {
                        // Runs once, only after the new state has been stored.
                        searchViewModel.onQueryReset.get();
                        return UnitValue.instance;
                    }
                }
            default:
                return (com.vk.superapp.base.js.bridge.e_2.a_2) ((BrowserActivity) this.target).getBridgeModule().eventListener.getValue();
        }
    }
}
