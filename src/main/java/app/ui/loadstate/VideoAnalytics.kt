package app.ui.loadstate

import analytics.events.AnalyticsReporter
import analytics.events.AnalyticsStateManager

/** The onboarding screen's analytics: its events and the name of the screen shown. */
class VideoAnalytics(
    val eventTracker: AnalyticsReporter,
    val screenTracker: AnalyticsStateManager,
)
