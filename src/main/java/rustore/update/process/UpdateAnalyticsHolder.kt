/*
 * Keeps an analytics reporter in a property and has no other behavior.
 */
package rustore.update.process

import analytics.events.AnalyticsReporter

class UpdateAnalyticsHolder(val analyticsSender: AnalyticsReporter) {}
