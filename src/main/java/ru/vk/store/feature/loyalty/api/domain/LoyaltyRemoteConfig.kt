package ru.vk.store.feature.loyalty.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

/**
 * Every getter suspends, passes needReload = true, and supplies false or an empty string as the
 * default for its key.
 */
class LoyaltyRemoteConfig(@JvmField val provider: InstallerApi) : BaseRemoteConfig() {

    suspend fun isEnabled(): Boolean {
        return provider.setAutoUpdateEnabled("featureLoyaltyEnabled", default = false, needReload = true)
    }

    /**
     * With an empty default, callers must handle a blank FAQ URL.
     */
    suspend fun getFaqUrl(): String {
        return provider.setDeepLink("featureLoyaltyFaqUrl", default = "", needReload = true)
    }

    suspend fun isReinstallAppEnabled(): Boolean {
        return provider.setAutoUpdateEnabled("featureLoyaltyReinstallAppEnabled", default = false, needReload = true)
    }

    suspend fun isInAppNotificationEnabled(): Boolean {
        return provider.setAutoUpdateEnabled("featureLoyaltyInAppNotificationEnabled", default = false, needReload = true)
    }

    /**
     * Returns raw JSON text; because the default is empty, parsing must tolerate an empty string.
     */
    suspend fun getOnboardingStoriesJson(): String {
        return provider.setDeepLink("featureLoyaltyOnboardingStories", default = "", needReload = true)
    }

    suspend fun getBonusInfoJson(): String {
        return provider.setDeepLink("featureLoyaltyBonusInfo", default = "", needReload = true)
    }

    suspend fun getBonusDescription(): String {
        return provider.setDeepLink("featureLoyaltyBonusDescription", default = "", needReload = true)
    }

    suspend fun isAccumulationBonusEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            "featureLoyaltyAccumulationBonusEnabled",
            default = false,
            needReload = true,
        )
    }
}
