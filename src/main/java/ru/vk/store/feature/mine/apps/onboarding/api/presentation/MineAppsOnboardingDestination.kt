package ru.vk.store.feature.mine.apps.onboarding.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

/**
 * Навигационный destination для показа онбординга на экране "Мои приложения".
 */
@Serializable
data object MineAppsOnboardingDestination : AppNavigator
