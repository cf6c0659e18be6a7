package app.ui.compose;

import app.ui.compose.r_2;

// Refreshes the view's root after its layout-bounds flag changed.
public final class LayoutBoundsRefresher implements Runnable {

    public final r_2 view;

    public LayoutBoundsRefresher(r_2 composeView) {
        this.view = composeView;
    }

    /**
     * Posted below API 30, only for views whose flag changed.
     */
    @Override
    public final void run() {
        r_2.W(view.getRoot());
    }
}
