/*
 * Sends a scrollDown analytics event through the view model's EventSender when the list reports a
 * scroll position.
 */
package app.bririlin

/**
 * Tracks scroll depth for analytics
 */
internal class ScrollDepthTracker(
    private val viewModel: FirstRecommendationViewModel,
) : (Int, Int) -> Unit {
    override fun invoke(
        firstVisibleItemIndex: Int,
        itemsCount: Int,
    ) {
        if (itemsCount > firstVisibleItemIndex) {
            viewModel.analytics.analytics.sendEvent(
                "bririLin.scrollDown",
                buildMap {
                    // With the first visible index 2 of 10 items, the event carries scroll_depth
                    // "11", one more than the item count.
                    put("scroll_depth", (itemsCount + 1).toString())
                },
            )
        }
    }
}
