/*
 * Serializable navigation target that carries LoyaltyOnboardingArgs inside it.
 */
package ru.vk.store.feature.loyalty.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class LoyaltyOnboardingDestination(
    val args: LoyaltyOnboardingArgs
) : AppNavigator
