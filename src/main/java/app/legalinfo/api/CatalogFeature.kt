package app.legalinfo.api

import analytics.events.AnalyticsStateManager
import app.legalinfo.ScreenDependencies
import app.ui.factory.AppComponent

/**
 * The legal-info screens' feature: the privacy-policy and terms-of-use screens each mark their
 * screen through the analytics state manager it holds.
 */
internal class CatalogFeature(analyticsStateManager: AnalyticsStateManager) : AppComponent {
    val privacyPolicyAnalytics = ScreenDependencies(analyticsStateManager)
    val termsOfUseAnalytics = ScreenDependencies(analyticsStateManager)
}
