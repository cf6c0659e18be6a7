/*
 * Decides what follows a failed install of a store update and returns the next RuStoreUpdateTask.
 * Some failures queue a new UpdateAction.Install with another installer type and return the task
 * unchanged; the rest end in RuStoreUpdateTask.InstallError. Fallbacks run from SAMSUNG to SESSION
 * to COMPATIBLE, each needing a non-empty APK path, and only the catch-all case deletes downloaded
 * files.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import app.time.ClockHolder
import java.time.ZoneOffset
import logging.AppLogger
import java.io.File
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType
import kotlinx.datetime.toJavaLocalDateTime
import rustore.update.process.UpdateAnalyticsReporter
import app.rustore.update.InstallRequestQueue
import app.rustore.update.RuStoreApkRepository

internal class InstallErrorHandler(
    private val installFilesRepository: RuStoreApkRepository,
    private val requestRepository: InstallRequestQueue,
    private val ruStoreUpdateAnalyticsSender: UpdateAnalyticsReporter,
) {
    /**
     * Branches are tried top to bottom, so the fallbacks must stay above the generic ABORTED,
     * CONFLICT and catch-all cases; a SESSION failure with UNKNOWN and an APK path would otherwise
     * reach the branch that deletes files.
     */
    fun handleInstallError(
        task: RuStoreUpdateTask,
        installerType: InstallerType,
        errorType: InstallErrorType,
        message: String?,
    ): RuStoreUpdateTask = when {
        // A SAMSUNG failure of type UNKNOWN retries with the session installer, provided
        // getApkPath for the target version is not empty.
        installerType == InstallerType.SAMSUNG && errorType == InstallErrorType.UNKNOWN && installFilesRepository.getApkPath(task.targetVersion).isNotEmpty() -> {
            AppLogger.tag("NewInstallFlow").i("Fallback from IAS to PACKAGE_INSTALLER for RuStore update")
            ruStoreUpdateAnalyticsSender.reportInstallError(
                newVersionCode = task.targetVersion,
                installerType = installerType,
                analyticsData = task.analyticsData,
                errorType = errorType,
                errorMessage = message,
                isForce = false,
            )
            // The retry is only queued, and returning the same task leaves the update state
            // untouched until that action is processed.
            requestRepository.install(UpdateAction.Install(InstallerType.SESSION, task.targetVersion))
            task
        }

        // SESSION failures of type UNKNOWN or CONFIRMATION_DIALOG_NOT_FOUND, the latter sent by
        // ConfirmationDialogNotFoundCallback, fall back to the compatible installer, the last step
        // of the chain.
        installerType == InstallerType.SESSION && errorType in listOf(InstallErrorType.UNKNOWN, InstallErrorType.CONFIRMATION_DIALOG_NOT_FOUND) && installFilesRepository.getApkPath(task.targetVersion).isNotEmpty() -> {
            AppLogger.tag("NewInstallFlow").i("Fallback from PACKAGE_INSTALLER to COMPATIBLE for RuStore update")
            ruStoreUpdateAnalyticsSender.reportInstallError(
                newVersionCode = task.targetVersion,
                installerType = installerType,
                analyticsData = task.analyticsData,
                errorType = errorType,
                errorMessage = message,
                isForce = false,
            )
            requestRepository.install(
                UpdateAction.Install(InstallerType.COMPATIBLE, task.targetVersion)
            )
            task
        }

        // ABORTED still falls back, with no analytics report, when the task was installing with
        // the package installer, or was waiting for confirmation and the clock timestamp is under
        // 200 past startDate read as UTC epoch milliseconds; such an abort is logged as not real.
        errorType == InstallErrorType.ABORTED && (task is RuStoreUpdateTask.InstallingWithPackageInstaller || (task is RuStoreUpdateTask.WaitConfirmation && ClockHolder.clock.timestamp() - task.startDate.toJavaLocalDateTime().toInstant(ZoneOffset.UTC).toEpochMilli() < 200)) && installFilesRepository.getApkPath(
            task.targetVersion
        ).isNotEmpty() -> {
            AppLogger.tag("NewInstallFlow").i("Fallback from PACKAGE_INSTALLER to COMPATIBLE (NOT_REAL_ABORTED) for RuStore update")
            requestRepository.install(
                UpdateAction.Install(InstallerType.COMPATIBLE, task.targetVersion)
            )
            task
        }

        // Other ABORTED errors send a cancel event instead of an install error report and keep the
        // downloaded files.
        errorType == InstallErrorType.ABORTED -> {
            ruStoreUpdateAnalyticsSender.analyticsSender.reportEvent(
                "rustoreUpdate.installation.cancel",
                mapOf(
                    "transaction_id" to task.analyticsData.analyticsId,
                    "update_type" to ruStoreUpdateAnalyticsSender.updateTypeMapper.toTypeString(task.analyticsData.updateType),
                    "new_rustore_version" to task.targetVersion.toString(),
                ),
            )
            RuStoreUpdateTask.InstallError(task.targetVersion, errorType, task.analyticsData, message)
        }

        // CONFLICT is reported with isForce true and keeps the downloaded files.
        errorType == InstallErrorType.CONFLICT -> {
            ruStoreUpdateAnalyticsSender.reportInstallError(
                newVersionCode = task.targetVersion,
                installerType = installerType,
                analyticsData = task.analyticsData,
                errorType = errorType,
                errorMessage = message,
                isForce = true,
            )
            RuStoreUpdateTask.InstallError(task.targetVersion, errorType, task.analyticsData, message)
        }

        else -> {
            ruStoreUpdateAnalyticsSender.reportInstallError(
                newVersionCode = task.targetVersion,
                installerType = installerType,
                analyticsData = task.analyticsData,
                errorType = errorType,
                errorMessage = message,
                isForce = true,
            )
            // Every remaining error deletes the repository's whole storage directory before the
            // task fails.
            File(installFilesRepository.getStorageDir()).deleteRecursively()
            RuStoreUpdateTask.InstallError(task.targetVersion, errorType, task.analyticsData, message)
        }
    }
}
