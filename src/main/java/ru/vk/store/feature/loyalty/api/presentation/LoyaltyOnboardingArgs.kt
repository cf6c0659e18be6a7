/*
 * Serializable onboarding arguments: the state is either NotAuth, with no data, or Auth, which
 * carries a Long bonus.
 */
package ru.vk.store.feature.loyalty.api.presentation

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyOnboardingArgs(
    val state: State,
) {
    @Serializable
    sealed interface State {
        @Serializable
        data object NotAuth : State

        @Serializable
        data class Auth(
            val bonus: Long
        ) : State
    }
}
