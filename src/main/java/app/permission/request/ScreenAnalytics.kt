/*
 * Keeps an analytics reporter private; the class exposes no members.
 */
package app.permission.request

import analytics.events.AnalyticsReporter

internal class ScreenAnalytics(
    private val analyticsSender: AnalyticsReporter,
)
