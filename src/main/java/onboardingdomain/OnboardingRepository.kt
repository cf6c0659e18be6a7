package onboardingdomain

/**
 * Whether the user has accepted the onboarding (the terms shown at first start).
 */
interface OnboardingRepository {
    suspend fun onboardingAccepted(): Boolean

    suspend fun setOnboardingAccepted()
}
