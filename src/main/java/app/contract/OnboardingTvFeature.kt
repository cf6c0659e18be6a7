package app.contract

import onboardingdomain.OnboardingRepository

/**
 * The onboarding feature as other features see it: its delegate is the repository that remembers
 * whether the user accepted the onboarding.
 */
interface OnboardingTvFeature {
    fun getDelegate(): OnboardingRepository
}
