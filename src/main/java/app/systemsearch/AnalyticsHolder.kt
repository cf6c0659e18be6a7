package app.systemsearch

import analytics.events.AnalyticsReporter

/**
 * The system search's reporter: the provider sends its results events through [sender].
 */
class AnalyticsHolder(
    val sender: AnalyticsReporter
)
