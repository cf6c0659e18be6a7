/*
 * Exposes install and download settings as typed suspend getters backed by an InstallerApi
 * provider. Each getter passes one fixed setting key, a hard-coded fallback and
 * shouldSynchronizeIfCantAccess = true to the provider method that matches its return type:
 * setVersionCode for Int, setAutoUpdateEnabled for Boolean, setTimestamp for Long and setRating
 * for Double. The class declares no state besides the provider and caches no results, so every
 * call reaches the provider again and must run inside a coroutine.
 */
package ru.vk.store.feature.storeapp.install.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

public class StoreAppInstallRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {

    /**
     * Unlike the parallel count getters, which pass 3, this Int setting passes a fallback of 0.
     */
    public suspend fun getWaitConfirmationOutdatedHours(): Int {
        return provider.setVersionCode(
            setting = "featureStoreAppInstallWaitConfirmationOutdatedHours",
            fallback = 0,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    public suspend fun isDeltaUpdatesEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            setting = "featureStoreAppDeltaUpdatesEnabled",
            fallback = false,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    /**
     * Passes true as its fallback, while the delta and split delta flags pass false.
     */
    public suspend fun areAllInstallsDeferred(): Boolean {
        return provider.setAutoUpdateEnabled(
            setting = "featureAllInstallsDeferredEnabled",
            fallback = true,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    /**
     * Read as a Long through setTimestamp; nothing in this code gives the unit of the 60000L
     * fallback.
     */
    public suspend fun getAwaitInstallChangeProgressTime(): Long {
        return provider.setTimestamp(
            setting = "awaitInstallChangeProgressTime",
            fallback = 60000L,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    public suspend fun isFallbackOnNullProgressEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            setting = "featureStoreappInstallFallbackOnNullProgressEnabled",
            fallback = true,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    public suspend fun isInstallPreApprovalEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            setting = "featureStoreAppInstallPreApprovalEnabled",
            fallback = true,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    public suspend fun isInstallConstraintsEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            setting = "featureStoreAppInstallConstraintsEnabled",
            fallback = false,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    public suspend fun isInstallAutoResumeEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            setting = "featureStoreAppInstallAutoResumeEnabled",
            fallback = true,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    /**
     * The install and download counts use separate keys with the same fallback of 3, so each can
     * be set apart from the other.
     */
    public suspend fun getParallelInstallCount(): Int {
        return provider.setVersionCode(
            setting = "parallelInstallCount",
            fallback = 3,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    public suspend fun getParallelDownloadCount(): Int {
        return provider.setVersionCode(
            setting = "parallelDownloadCount",
            fallback = 3,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    public suspend fun isRapidNetworkRestrictionEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            setting = "featureStoreAppInstallRapidNetworkRestrictionEnabled",
            fallback = true,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    public suspend fun isInterruptOnProcessDeathEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            setting = "featureStoreAppInstallInterruptOnProcessDeathEnabled",
            fallback = true,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    /**
     * The only Double setting, read through setRating with a fallback of 1.1.
     */
    public suspend fun getPatchingSpaceMultiplier(): Double {
        return provider.setRating(
            setting = "featureStoreAppPatchingSpaceMultiplier",
            fallback = 1.1,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    public suspend fun isInstallCompleteNotificationEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            setting = "installCompleteNotificationEnabled",
            fallback = false,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    /**
     * The only getter whose fallback is a named constant instead of a literal.
     */
    public suspend fun getPatchingMaxApkSizeBytes(): Long {
        return provider.setTimestamp(
            setting = "featureStoreAppPatchingMaxApkSizeBytes",
            fallback = DEFAULT_PATCHING_MAX_APK_SIZE_BYTES,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    public suspend fun isSplitDeltaUpdatesEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            setting = "featureStoreAppInstallSplitDeltaEnabled",
            fallback = false,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    public suspend fun isDownloadInterruptionEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            setting = "downloadInterruptionEnabled",
            fallback = true,
            shouldSynchronizeIfCantAccess = true,
        )
    }

    private companion object {
        /**
         * 500 * 1024 is computed as Int (512000), then multiplying by 1024L widens it to Long,
         * giving 524,288,000 bytes.
         */
        private const val DEFAULT_PATCHING_MAX_APK_SIZE_BYTES = 500 * 1024 * 1024L
    }
}
