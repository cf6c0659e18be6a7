package app.ui.helpers;

import androidx.recyclerview.widget.RecyclerView;

import functions.Supplier;

import runtime.Intrinsics;

/**
 * Holds one recycler view and one callback.
 */
public final class PostWhenIdleRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final Supplier callback;

    public PostWhenIdleRunnable(RecyclerView recyclerView, Supplier callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    // Re-posts itself while the RecyclerView is busy, then runs the callback.
    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        boolean busy = recyclerView.R();
        Supplier callback = this.callback;
        if (!busy) {
            // The value the supplier returns is ignored.
            callback.get();
            return;
        }
        // Each retry posts a new instance to the view's queue. There is no retry limit while busy
        // stays true.
        recyclerView.post(new PostWhenIdleRunnable(recyclerView, callback));
    }
}
