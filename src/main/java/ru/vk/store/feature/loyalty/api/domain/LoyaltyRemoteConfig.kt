/*
 * Reads loyalty feature settings by key through the injected provider, with one suspend getter per
 * key. Boolean flags go through setAutoUpdateEnabled, passing false and true after the key. String
 * values go through setDeepLink, passing an empty string and true after the key. These string
 * values are the FAQ URL, the onboarding stories and bonus info JSON, and the bonus description.
 * No getter caches its result, so each call reaches the provider again.
 */
package ru.vk.store.feature.loyalty.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class LoyaltyRemoteConfig(@JvmField val provider: InstallerApi) : BaseRemoteConfig() {

    suspend fun isEnabled(): Boolean {
        return provider.setAutoUpdateEnabled("featureLoyaltyEnabled", false, true)
    }

    suspend fun getFaqUrl(): String {
        return provider.setDeepLink("featureLoyaltyFaqUrl", "", true)
    }

    suspend fun isReinstallAppEnabled(): Boolean {
        return provider.setAutoUpdateEnabled("featureLoyaltyReinstallAppEnabled", false, true)
    }

    suspend fun isInAppNotificationEnabled(): Boolean {
        return provider.setAutoUpdateEnabled("featureLoyaltyInAppNotificationEnabled", false, true)
    }

    /**
     * Returns the JSON text unparsed; no decoding happens here.
     */
    suspend fun getOnboardingStoriesJson(): String {
        return provider.setDeepLink("featureLoyaltyOnboardingStories", "", true)
    }

    suspend fun getBonusInfoJson(): String {
        return provider.setDeepLink("featureLoyaltyBonusInfo", "", true)
    }

    suspend fun getBonusDescription(): String {
        return provider.setDeepLink("featureLoyaltyBonusDescription", "", true)
    }

    suspend fun isAccumulationBonusEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            "featureLoyaltyAccumulationBonusEnabled",
            false,
            true,
        )
    }
}
