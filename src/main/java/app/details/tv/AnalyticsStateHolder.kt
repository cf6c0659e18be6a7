/*
 * Groups the event sender with the analytics state manager.
 */
package app.details.tv

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender

class AnalyticsStateHolder(
    val analyticsStore: EventSender,
    val analyticsStateManager: AnalyticsStateManager,
)
