/*
 * Models each state that an update task for the store app can be in, as one sealed interface with
 * a data class per state. The states cover downloading, an optional patch path, installing,
 * waiting for a confirmation or for a compatible installer, and separate error states for
 * download, patch and install. Because the interface is sealed, a `when` over it can list every
 * state without an else branch.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import app.rustore.update3.AnalyticsData
import kotlinx.datetime.LocalDateTime
import ru.vk.store.feature.files.domain.ErrorType
import ru.vk.store.feature.rustore.update.api.domain.PatchingErrorType
import ru.vk.store.lib.installer.model.InstallErrorType

/**
 * Every state must carry the target version and analytics data, so callers can read both without
 * first matching on the concrete state.
 */
sealed interface RuStoreUpdateTask {
    val targetVersion: Long
    val analyticsData: AnalyticsData

    /**
     * The usePatch flag also appears on Downloading and DownloadCompleted, so the choice between a
     * patch and a full download can stay with the task across those states.
     */
    data class PrepareDownloading(
        override val targetVersion: Long,
        override val analyticsData: AnalyticsData,
        val usePatch: Boolean,
    ) : RuStoreUpdateTask

    /**
     * Size and loaded are kept as two raw values rather than a fraction, so loaded 50 of size 200
     * gives 0.25, and a size of zero has no fraction.
     */
    data class Downloading(
        override val targetVersion: Long,
        val size: Long,
        val loaded: Long,
        val workId: String,
        override val analyticsData: AnalyticsData,
        val usePatch: Boolean,
    ) : RuStoreUpdateTask

    /**
     * Holds the same apkSize, apkHash and patchHash fields as Patching and PatchError, so those
     * states can be built from these values.
     */
    data class DownloadPatchCompleted(
        override val targetVersion: Long,
        override val analyticsData: AnalyticsData,
        val startDate: LocalDateTime,
        val apkSize: Long,
        val apkHash: String,
        val patchHash: String,
    ) : RuStoreUpdateTask

    data class DownloadCompleted(
        override val targetVersion: Long,
        val startDate: LocalDateTime,
        override val analyticsData: AnalyticsData,
        val usePatch: Boolean,
    ) : RuStoreUpdateTask

    /**
     * The message may be null, with errorType always present.
     */
    data class DownloadError(
        override val targetVersion: Long,
        override val analyticsData: AnalyticsData,
        val errorType: ErrorType,
        val message: String?,
    ) : RuStoreUpdateTask

    data class Patching(
        override val targetVersion: Long,
        override val analyticsData: AnalyticsData,
        val apkSize: Long,
        val apkHash: String,
        val patchHash: String,
        val workId: String,
    ) : RuStoreUpdateTask

    data class PatchError(
        override val targetVersion: Long,
        override val analyticsData: AnalyticsData,
        val errorType: PatchingErrorType,
        val apkSize: Long,
        val apkHash: String,
        val patchHash: String,
        val message: String?,
    ) : RuStoreUpdateTask

    /**
     * Keeps the file path and a dialog request id.
     */
    data class WaitCompatibleInstaller(
        override val targetVersion: Long,
        val filePath: String,
        override val analyticsData: AnalyticsData,
        val dialogRequestId: String,
    ) : RuStoreUpdateTask

    data class Installing(
        override val targetVersion: Long,
        val startDate: LocalDateTime,
        override val analyticsData: AnalyticsData,
    ) : RuStoreUpdateTask

    /**
     * The sessionId is an Int, the same field type used by WaitConfirmation and ConfirmationShown.
     */
    data class InstallingWithPackageInstaller(
        override val targetVersion: Long,
        val sessionId: Int,
        val startDate: LocalDateTime,
        override val analyticsData: AnalyticsData,
    ) : RuStoreUpdateTask

    /**
     * The progress is a Float, unlike the Long counters used in Downloading.
     */
    data class WaitConfirmation(
        override val targetVersion: Long,
        val sessionId: Int,
        val action: String,
        val nativeSessionProgress: Float,
        val startDate: LocalDateTime,
        override val analyticsData: AnalyticsData,
        val dialogRequestId: String,
    ) : RuStoreUpdateTask

    data class ConfirmationShown(
        override val targetVersion: Long,
        val sessionId: Int,
        val startDate: LocalDateTime,
        override val analyticsData: AnalyticsData,
        val nativeSessionProgress: Float,
    ) : RuStoreUpdateTask

    data class InstallError(
        override val targetVersion: Long,
        val errorType: InstallErrorType,
        override val analyticsData: AnalyticsData,
        val message: String?,
    ) : RuStoreUpdateTask

    /**
     * Carries only the two fields every state shares.
     */
    data class Success(
        override val targetVersion: Long,
        override val analyticsData: AnalyticsData,
    ) : RuStoreUpdateTask
}
