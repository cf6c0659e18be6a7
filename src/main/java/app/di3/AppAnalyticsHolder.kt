/*
 * Wraps one EventSender and exposes it as the read-only analyticsSender property.
 */
package app.di3

import analytics.events.EventSender

class AppAnalyticsHolder(val analyticsSender: EventSender)
