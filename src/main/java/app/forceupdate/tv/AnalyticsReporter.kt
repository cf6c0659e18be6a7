package app.forceupdate.tv

import analytics.events.AnalyticsReporter as AnalyticsSender

/**
 * Holds only a sender. The factory builds a new one for each ViewModel.
 */
class AnalyticsReporter(
    private val analyticsSender: AnalyticsSender,
)
