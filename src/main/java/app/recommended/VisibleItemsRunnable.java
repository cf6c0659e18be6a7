/*
 * Runs one prefetch walk. At run time it reads P0 and Q0 from the layout manager and passes them,
 * as the last and first positions, to RecommendedGamesAdapter.prefetchVisibleItems.
 */
package app.recommended;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.runtime.HandleConfirmationShownContinuation;

public final class VisibleItemsRunnable implements Runnable {
    public final RecommendedGamesAdapter adapter;
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;

    public VisibleItemsRunnable(RecommendedGamesAdapter adapter, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        LinearLayoutManager manager = this.layoutManager;
        int first = manager.P0();
        int last = manager.Q0();
        
        RecommendedGamesAdapter adapter = this.adapter;
        
        // A new counter on each run keeps the offset from an earlier walk from carrying over.
        RecommendedGamesAdapter.prefetchVisibleItems(new HandleConfirmationShownContinuation(), last, adapter, first, this.recyclerView);
    }
}
