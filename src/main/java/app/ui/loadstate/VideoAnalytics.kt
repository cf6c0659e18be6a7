package app.ui.loadstate

import analytics.events.AnalyticsReporter
import analytics.events.AnalyticsStateManager
import analytics.events.EventSender

/** The onboarding screen's analytics: its events and the name of the screen shown. */
class VideoAnalytics(
    val eventTracker: AnalyticsReporter,
    val screenTracker: AnalyticsStateManager,
) {
    /** The same analytics over the app's event sender (as the onboarding component holds it). */
    constructor(eventSender: EventSender, screenTracker: AnalyticsStateManager) : this(
        object : AnalyticsReporter {
            override fun reportEvent(event: String, data: Map<String, String>) = eventSender.sendEvent(event, data)

            override fun reportEventWithParams(event: String, params: Map<String, String>) = eventSender.sendEvent(event, params)
        },
        screenTracker,
    )
}
