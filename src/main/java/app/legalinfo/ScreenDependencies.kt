package app.legalinfo

import analytics.events.AnalyticsStateManager
import app.navigation.NavigationController

// Holds either the analytics state manager or the navigator.
internal class ScreenDependencies {
    /**
     * This is typed as Any, so readers must cast it back to the type passed in.
     */
    val dependency: Any

    constructor(analyticsStateManager: AnalyticsStateManager) {
        dependency = analyticsStateManager
    }

    constructor(navigator: NavigationController) {
        dependency = navigator
    }
}
