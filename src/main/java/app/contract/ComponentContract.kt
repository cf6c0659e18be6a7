package app.contract

import app.ui.factory.AppComponent
import onboardingdomain.OnboardingRepository as RequestHandler

/**
 * Implementations must also supply a RequestHandler as their delegate.
 */
interface ComponentContract : AppComponent {
    val delegate: RequestHandler
}
