/*
 * Reads AltCraft analytics settings from InstallerApi, which BaseRemoteConfig subclasses such as
 * this one wrap. Every getter passes the same forced flag of true and supplies a fallback default.
 */
package ru.vk.store.lib.analytics.system.altcraft.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class AltcraftRemoteConfig(
    private val provider: InstallerApi
) : BaseRemoteConfig() {

    /**
     * Defaults to true, so the analytics stay on when no value is supplied.
     */
    suspend fun isEnabled(): Boolean {
        return provider.getBoolean("altcraftAnalytics", true, true)
    }

    /**
     * Defaults to 30.
     */
    suspend fun getCacheLimit(): Int {
        return provider.getInt("altcraftCacheLimit", 30, true)
    }

    /**
     * The default list is 2, 3, 4, 14, 15 and 16, and the value is read with a comma delimiter.
     */
    suspend fun getFlushEventsHourVariants(): List<Int> {
        return provider.getIntList(
            key = "altCraftFlushEventsHourVariants",
            defaultValue = listOf(2, 3, 4, 14, 15, 16),
            forced = true,
            delimiter = ",",
        )
    }

    /**
     * Defaults to false.
     */
    suspend fun isSendEventsToUnauthorizedEnabled(): Boolean {
        return provider.getBoolean(
            key = "sendUserEventsToUnauthorized",
            defaultValue = false,
            forced = true,
        )
    }
}
