/*
 * A singleton navigation destination for the mine onboarding screen, with no arguments.
 */
package ru.vk.store.feature.mine.onboarding.api.presentation

import ru.vk.store.util.navigation.NavigationDestination

object MineOnboardingDestination : NavigationDestination()
