/*
 * Dispatches on kind to one of three jobs: build an InsetsController for a
 * CustomSystemBarsDecorator's window and decor view, report whether a list's scroll state is near
 * its end, or run a wrapped Function0 and report success. The near-end check reads the current
 * layout info on each call, so it reflects the latest scroll position.
 */
package app.systembars;

import android.view.View;
import android.view.Window;

import app.serialization.CollectionUtilsKt;
import kotlin.jvm.functions.Function0;
import insets.InsetsController;
import lazylist.ListItemInfo;
import lazylist.ListLayoutInfo;
import lazylist.ListScrollState;

public final class DecorViewSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public DecorViewSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CustomSystemBarsDecorator customSystemBarsDecorator = (CustomSystemBarsDecorator) this.target;
                Window window = customSystemBarsDecorator.activity.getWindow();
                View decorView = customSystemBarsDecorator.activity.getWindow().getDecorView();
                return new InsetsController(decorView, window);
            case 1:
                ListLayoutInfo layoutInfo = ((ListScrollState) this.target).getLayoutInfo();
                int totalItemsCount = layoutInfo.getTotalItemsCount();
                ListItemInfo lastVisibleItem = (ListItemInfo) CollectionUtilsKt.lastOrNull(layoutInfo.getVisibleItemsInfo());
                // True once the last visible item is among the final six items of the list
                boolean nearEnd = false;
                // An empty list (total 0) or no visible items yields false; e.g. with 20 items the
                // threshold is 14, so last visible index 14 gives true and 13 gives false.
                if (lastVisibleItem != null && totalItemsCount > 0) {
                    int index = lastVisibleItem.getIndex();
                    if (index >= totalItemsCount - 6) {
                        nearEnd = true;
                    }
                }
                return nearEnd;
            default:
                ((Function0) this.target).invoke();
                // The wrapped action's own result is discarded; TRUE is returned once it completes
                // without throwing.
                return Boolean.TRUE;
        }
    }
}
