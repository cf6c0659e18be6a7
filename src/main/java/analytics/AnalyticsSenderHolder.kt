/*
 * Wraps an AnalyticsReporter so that it can be supplied wherever an AppComponent is expected.
 */
package analytics

import app.ui.factory.AppComponent
import analytics.events.AnalyticsReporter

class AnalyticsSenderHolder(
    val analyticsSender: AnalyticsReporter,
) : AppComponent
