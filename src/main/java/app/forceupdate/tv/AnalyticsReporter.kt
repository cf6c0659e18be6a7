package app.forceupdate.tv

import analytics.AnalyticsSender

/**
 * Holds only a sender. The factory builds a new one for each ViewModel.
 */
class AnalyticsReporter(
    private val analyticsSender: AnalyticsSender,
)
