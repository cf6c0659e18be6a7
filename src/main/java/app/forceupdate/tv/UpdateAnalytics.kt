/*
 * Holds an event sender together with an analytics state manager as one value.
 */
package app.forceupdate.tv

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender

class UpdateAnalytics(
    val analyticsSender: EventSender,
    val analyticsStateManager: AnalyticsStateManager,
)
