/*
 * Scroll check shared through the singleton INSTANCE: a RecyclerView counts as scrollable only
 * when it has a layout manager and that manager's e() returns true.
 */
package app.ui.helpers;

import androidx.recyclerview.widget.RecyclerView;

import app.config.BaseWorkerFactory;

import kotlin.jvm.internal.Intrinsics;

public final class HasLayoutManager extends BaseWorkerFactory {
    public static final HasLayoutManager INSTANCE = new HasLayoutManager();

    @Override
    public final boolean canScroll(RecyclerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        // A RecyclerView with no layout manager yet short-circuits to false.
        return layoutManager != null && layoutManager.e();
    }

    public HasLayoutManager() {
        super(0);
    }
}
