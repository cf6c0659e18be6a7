package app.systemsearch

import analytics.events.AnalyticsReporter

/**
 * Keeps the reporter private, and no member uses or exposes it.
 */
class AnalyticsHolder(
    private val analyticsSender: AnalyticsReporter
)
