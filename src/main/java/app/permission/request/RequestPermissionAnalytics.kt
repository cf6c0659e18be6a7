/*
 * Pairs an analytics reporter with a params factory and keeps the event parameters that the
 * permission screen attaches to its reports.
 */
package app.permission.request

import analytics.events.AnalyticsReporter
import deeplinkanalytics.DeeplinkAnalytics.ParamsFactory

internal class RequestPermissionAnalytics(
    internal val analyticsSender: AnalyticsReporter,
    internal val permissionStore: ParamsFactory,
) {
    internal var analyticsParams: Map<String, String> = emptyMap()
}
