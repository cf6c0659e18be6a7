/*
 * Reads two showcase feature flags as Boolean remote config values from the installer provider.
 */
package ru.vk.store.feature.showcase.api

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class ShowcaseRemoteConfig(@JvmField val provider: InstallerApi) : BaseRemoteConfig() {

    /**
     * Each flag reads its own key with default false and the same third argument, true.
     */
    suspend fun isNavigationTabClickOverrideEnabled(): Boolean =
        provider.getBoolean("featureNavigationTabClickOverrideEnabled", false, true)

    suspend fun isGameTabCustomIconEnabled(): Boolean =
        provider.getBoolean("gameTabCustomIconEnabled", false, true)
}
