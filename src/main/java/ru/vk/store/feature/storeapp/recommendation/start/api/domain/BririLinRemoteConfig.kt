/*
 * Provides suspend getters over an InstallerApi provider for BririLin values: a day interval, a
 * vendor list, a segments string and several boolean switches. Every getter hands the provider a
 * fixed key string from the companion object, a matching value (or an empty list) and the flag
 * true, then returns the provider's result unchanged. The class keeps no state of its own, so
 * calls are independent and may run in any order. All boolean getters share one provider method,
 * while the other three each use a different one.
 */
package ru.vk.store.feature.storeapp.recommendation.start.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class BririLinRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {
    /**
     * Passes DEF_REPEATING_DAY_INTERVAL (30) with its key; the result is not range-checked, so
     * zero or negative values reach callers as they are.
     */
    suspend fun getRepeatingDayInterval(): Int {
        return provider.setVersionCode(KEY_REPEATING_DAY_INTERVAL, DEF_REPEATING_DAY_INTERVAL, true)
    }

    /**
     * Unlike the other getters, this one passes an empty list and a comma string as extra
     * arguments, and the companion object holds no default constant for this key.
     */
    suspend fun getNoAdMarkVendors(): List<String> {
        return provider.reportInstallConstraints(
            KEY_NO_AD_MARK_VENDORS,
            emptyList(),
            true,
            ",",
        )
    }

    /**
     * The result is returned as a single string and is not split or parsed here.
     */
    suspend fun getSegments(): String {
        return provider.setDeepLink(KEY_SEGMENTS, DEF_SEGMENTS, true)
    }

    suspend fun isVkAdsEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(KEY_VK_ADS_ENABLED, DEF_VK_ADS_ENABLED, true)
    }

    suspend fun isFirstRedesigned(): Boolean {
        return provider.setAutoUpdateEnabled(KEY_FIRST_REDESIGNED, DEF_FIRST_REDESIGNED, true)
    }

    suspend fun isRepeatingRedesigned(): Boolean {
        return provider.setAutoUpdateEnabled(KEY_REPEATING_REDESIGNED, DEF_REPEATING_REDESIGNED, true)
    }

    suspend fun isAdMarkEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(KEY_AD_MARK_ENABLED, DEF_AD_MARK_ENABLED, true)
    }

    suspend fun isFirstEarlyTrackingEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(KEY_FIRST_EARLY_TRACKING_ENABLED, DEF_FIRST_EARLY_TRACKING_ENABLED, true)
    }

    suspend fun isRepeatingEarlyTrackingEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(KEY_REPEATING_EARLY_TRACKING_ENABLED, DEF_REPEATING_EARLY_TRACKING_ENABLED, true)
    }

    /**
     * Changing a key string changes which entry the provider is asked for. Both ad switches pass
     * true, while the redesign and early-tracking switches pass false.
     */
    companion object {
        private const val KEY_REPEATING_DAY_INTERVAL = "repeatingBririLinDayInterval"
        private const val DEF_REPEATING_DAY_INTERVAL = 30

        private const val KEY_SEGMENTS = "bririLinSegments"
        private const val DEF_SEGMENTS = ""

        private const val KEY_VK_ADS_ENABLED = "featureBririLinVkAdsEnabled"
        private const val DEF_VK_ADS_ENABLED = true

        private const val KEY_NO_AD_MARK_VENDORS = "featureRecommendationStartNoAdMarkVendors"

        /* ktlint-disable max-line-length */
        private const val KEY_FIRST_REDESIGNED = "featureStoreappRecommendationStartMobileRedesignedFirst"
        private const val DEF_FIRST_REDESIGNED = false
        private const val KEY_REPEATING_REDESIGNED = "featureStoreappRecommendationStartMobileRedesignedRepeating"
        private const val DEF_REPEATING_REDESIGNED = false

        private const val KEY_AD_MARK_ENABLED = "featureRecommendationStartAdMark"
        private const val DEF_AD_MARK_ENABLED = true

        private const val KEY_FIRST_EARLY_TRACKING_ENABLED = "expStoreAppRecommendationStartFirstEarlyTracking"
        private const val DEF_FIRST_EARLY_TRACKING_ENABLED = false
        private const val KEY_REPEATING_EARLY_TRACKING_ENABLED = "expStoreAppRecommendationStartRepeatingEarlyTracking"
        private const val DEF_REPEATING_EARLY_TRACKING_ENABLED = false
        /* ktlint-enable max-line-length */
    }
}
