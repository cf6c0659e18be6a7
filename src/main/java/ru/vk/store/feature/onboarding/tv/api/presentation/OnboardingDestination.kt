/*
 * Serializable navigation destination with no arguments, in the TV onboarding package.
 */
package ru.vk.store.feature.onboarding.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object OnboardingDestination : AppNavigator
