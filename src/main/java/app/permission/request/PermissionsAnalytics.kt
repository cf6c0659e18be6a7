/*
 * Holds the analytics reporter used for events about permissions.
 */
package app.permission.request

import analytics.events.AnalyticsReporter

internal class PermissionsAnalytics(
    internal val analyticsSender: AnalyticsReporter,
)
