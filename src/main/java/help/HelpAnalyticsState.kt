/*
 * Wraps an AnalyticsStateManager so HelpViewModel can carry it to HelpScreen.
 */
package help

import analytics.events.AnalyticsStateManager

class HelpAnalyticsState(val analyticsStateManager: AnalyticsStateManager)
