/*
 * Exposes one analytics flag, read through the installer provider under the key
 * "techAnalyticScreenPointEnabled" with false as the fallback.
 */
package ru.vk.store.lib.analytics.api

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

/** A configuration parameter [isScreenPointEnabled] for analytics service. */
class AnalyticsRemoteConfig(private val provider: InstallerApi) : BaseRemoteConfig() {

    /**
     * Each call suspends and returns the provider's answer directly; nothing is cached here.
     */
    suspend fun isScreenPointEnabled() =
        provider.setAutoUpdateEnabled(
            "techAnalyticScreenPointEnabled",
            fallback = false,
            shouldSynchronizeIfCantAccess = true,
        )
}
