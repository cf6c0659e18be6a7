/*
 * Groups the analytics event sender and the analytics state manager into one holder.
 */
package showcase.tv.presentation

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender

class ShowcaseAnalytics(
    val analyticsSender: EventSender,
    val analyticsStateManager: AnalyticsStateManager,
)
