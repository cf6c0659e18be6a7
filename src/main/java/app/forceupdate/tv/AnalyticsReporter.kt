/*
 * Holds the event sender used to report analytics events.
 */
package app.forceupdate.tv

import analytics.events.EventSender

class AnalyticsReporter(
    val analyticsSender: EventSender,
)
