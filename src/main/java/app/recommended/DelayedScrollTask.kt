/*
 * Runnable that schedules a VisibleItemsRunnable on the adapter's main handler 400 ms later,
 * passing the list and its linear layout manager.
 */
package app.recommended

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DelayedScrollTask(
    private val recyclerView: RecyclerView,
    private val owner: RecommendedGamesAdapter
) : Runnable {

    override fun run() {
        // The cast throws if the layout manager is null or not a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        owner.mainHandler.postDelayed(
            VisibleItemsRunnable(owner, recyclerView, layoutManager),
            400L
        )
    }
}
