/*
 * Receives the old and new scroll position and sends a scroll-down event only when the position
 * grows.
 */
package app.recommendation.ui

import jalnenex.JalneNexViewModel

class ScrollDepthTracker(
    private val viewModel: JalneNexViewModel,
) : (Int, Int) -> Unit {

    override fun invoke(previousValue: Int, newValue: Int) {
        // Going from 3 to 5 sends scroll_depth "6"; an equal or smaller value sends nothing.
        if (newValue > previousValue) {
            viewModel.jalneNexAnalytics.analytics.sendEvent(
                event = "bririLin.scrollDown",
                data = mapOf("scroll_depth" to (newValue + 1).toString()),
            )
        }
    }
}
