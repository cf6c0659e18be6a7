/*
 * Serializable navigation destination with no arguments that implements AppNavigator.
 */
package ru.vk.store.feature.onboarding.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object OnboardingDestination : AppNavigator
