package app.ui.compose;

import app.ui.compose.r_2;

// Refreshes the view's root. Posted from LayoutBoundsUpdater.run via
// `View.post`.
public final class RootRefresher implements Runnable {
    public final r_2 view;

    public RootRefresher(r_2 composeView) {
        this.view = composeView;
    }

    /**
     * The root is read when the task runs, not when it was posted.
     */
    @Override
    public final void run() {
        r_2.W(view.getRoot());
    }
}
