/*
 * Reads update-related flags and settings from the installer API. Each getter names its key and
 * the fallback value, and every call passes true as the third argument.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

public class RuStoreUpdateRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {
    public suspend fun isPatchGDiffEnabled(): Boolean =
        provider.getBoolean("featureRuStoreUpdatePatchGDiffEnabled", false, true)

    public suspend fun isSelfUpdateV3Enabled(): Boolean =
        provider.getBoolean("featureRuStoreSelfUpdateV3Enabled", true, true)

    public suspend fun isAutoUpdateEnabled(): Boolean =
        provider.getBoolean("featureRuStoreAutoUpdateEnabled", true, true)

    public suspend fun getAwaitChangeProgressTime(): Long =
        provider.getLong("awaitRustoreUpdateChangeProgressTime", 60000L, true)

    /**
     * The setting is split on commas and falls back to a single value of 3.
     */
    public suspend fun getAutoUpdateStartHoursVariants(): List<Int> =
        provider.getList("autoUpdateStartHoursVariants", listOf(3), true, ",")

    /**
     * The value is returned as text with a default of "1.3", so the caller must convert it to a
     * number.
     */
    public suspend fun getPatchRequiredSpaceMultiplier(): String =
        provider.getString(
            "featureRuStoreUpdatePatchRequiredSpaceMultiplier",
            "1.3",
            true
        )
}
