package helpfeature

import app.analytics3.AnalyticsConfigHolder
import app.ui.factory.AppComponent
import help.HelpAnalyticsState

/**
 * The help screen's feature (MainComponent's update feature): the help screen marks itself through
 * the analytics state manager of the analytics library.
 */
internal class UpdateFeature(analyticsLib: AnalyticsConfigHolder) : AppComponent {
    val helpAnalytics = HelpAnalyticsState(analyticsLib.stateManager.value)
}
