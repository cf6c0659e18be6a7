/*
 * Defers a callback until a RecyclerView has finished computing layout by retrying through the
 * view's message queue. Each retry posts a new instance carrying the same view and callback, so
 * the callback runs once, on the first pass that finds layout done.
 */
package app.ui.helpers;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PostWhenIdleRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final Function0 callback;

    public PostWhenIdleRunnable(RecyclerView recyclerView, Function0 callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    // Re-posts itself while the RecyclerView is busy, then runs the callback.
    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        // RecyclerView rejects adapter changes with an exception while this is true, so the
        // callback is held back.
        boolean busy = recyclerView.isComputingLayout();
        Function0 callback = this.callback;
        if (!busy) {
            callback.invoke();
            return;
        }
        // There is no retry limit; posting continues until a pass finds layout finished.
        recyclerView.post(new PostWhenIdleRunnable(recyclerView, callback));
    }
}
