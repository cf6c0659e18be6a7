/*
 * Holds an event sender and an analytics state manager together as two read-only properties.
 */
package app.autoupdate.tv

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender

class AnalyticsDependencies(
    val analyticsSender: EventSender,
    val analyticsStateManager: AnalyticsStateManager,
)
