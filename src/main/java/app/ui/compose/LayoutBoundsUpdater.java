/*
 * Walks the shared list of compose views while holding its lock and posts a refresh to each view's
 * own queue, so the refreshes run later on the views' thread and not inside the lock.
 */
package app.ui.compose;

import android.os.Build;

import app.ui.compose.r_2;

// Re-syncs the layout-bounds flag into every attached view and posts a
// root refresh per view. Below API 30 the refresh is posted only for
// views whose flag changed.
public final class LayoutBoundsUpdater implements Runnable {

    public LayoutBoundsUpdater() {
    }

    @Override
    public final void run() {
        w.l0_2 list = r_2.V0;
        // Holding the list's monitor stops its array and size from changing mid-loop; only post
        // calls happen inside it.
        synchronized (list) {
            r_2 composeView;
            if (Build.VERSION.SDK_INT < 30) {
                Object[] items = list.a;
                // Only the first b slots of the backing array are live, so the loop stops at size
                // and not at items.length.
                int size = list.b;
                for (int index = 0; index < size; index++) {
                    Object item = items[index];
                    composeView = (r_2) item;
                    boolean prevFlag = composeView.getShowLayoutBounds();
                    Class<?> cls = r_2.S0;
                    composeView.setShowLayoutBounds(r_2.a_2.a());
                    // For example, if the flag was false and the setter now stores true, changed
                    // is true and one refresher is posted; a later run with the same system value
                    // posts nothing.
                    boolean changed = prevFlag != composeView.getShowLayoutBounds();
                    if (changed) {
                        composeView.post(new LayoutBoundsRefresher(composeView));
                    }
                }
            } else {
                // On API 30 and above the flag is not recomputed here, and every view in the list
                // gets a refresh.
                Object[] items = list.a;
                int size = list.b;
                for (int index = 0; index < size; index++) {
                    Object item = items[index];
                    composeView = (r_2) item;
                    composeView.post(new RootRefresher(composeView));
                }
            }
            hu.f0_2 unitValue = hu.f0_2.a;
        }
    }
}
