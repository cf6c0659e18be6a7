package account

import app.navigation2.DeeplinkRouter
import app.ui.factory.AppComponent

/**
 * The account feature of the main screen scope (MainComponent case 26): built over the screen's
 * router; looked up by its class through the FeatureLocator.
 */
internal class AccountFeature(private val router: DeeplinkRouter) : AppComponent
