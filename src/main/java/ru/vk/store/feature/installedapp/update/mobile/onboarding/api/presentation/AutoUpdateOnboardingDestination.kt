/*
 * Serializable singleton navigation destination whose screen name is always null, so it supplies
 * no name.
 */
package ru.vk.store.feature.installedapp.update.mobile.onboarding.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
public data object AutoUpdateOnboardingDestination : Destination {
    override val screenName: String?
        get() = null
}
