/*
 * Serializable singleton NavigationDestination with no arguments, so every navigation to it uses
 * the same instance.
 */
package ru.vk.store.feature.mine.apps.edit.onboarding.api.presentation

import kotlinx.serialization.Serializable
import navigation.NavigationDestination

@Serializable
object MineAppsEditOnboardingDestination : NavigationDestination {
    /**
     * The getter returns null on every access, so this destination reports no screen name.
     */
    override val screenName: String?
        get() = null
}
