/*
 * After each scroll event, asks the controller's rvList whether it can still scroll up and down,
 * folds the two answers into one of four ScrollState values and passes that to
 * scrollStateCallback. It queries sheet.rvList rather than the recyclerView argument, so rvList
 * must be assigned before the listener fires.
 */
package ui.bottomsheet3

import androidx.recyclerview.widget.RecyclerView
import scroll.ScrollState

class ScrollListener(
    val sheet: BottomSheetController
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // -1 checks scrolling toward the top and 1 toward the bottom. A list that fits entirely
        // gives false for both, which yields CANT_SCROLL.
        val canScrollVerticallyUp = sheet.rvList.canScrollVertically(-1)
        val canScrollVerticallyDown = sheet.rvList.canScrollVertically(1)
        val scrollState = sheet.scrollStateCallback
        val state = when {
            canScrollVerticallyUp && canScrollVerticallyDown -> {
                ScrollState.CAN_SCROLL_BOTH
            }
            canScrollVerticallyDown -> {
                ScrollState.CAN_SCROLL_BOTTOM
            }
            canScrollVerticallyUp -> {
                ScrollState.CAN_SCROLL_TOP
            }
            else -> {
                ScrollState.CANT_SCROLL
            }
        }
        // The callback is read on every event, so a later reassignment takes effect and a null
        // value skips delivery.
        scrollState?.invoke(state)
    }
}
