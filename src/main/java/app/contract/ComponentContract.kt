package app.contract

import app.ui.factory.AppComponent
import onboardingdomain.OnboardingRepository

/**
 * Implementations must also supply an OnboardingRepository as their delegate.
 */
interface ComponentContract : AppComponent {
    val delegate: OnboardingRepository
}
