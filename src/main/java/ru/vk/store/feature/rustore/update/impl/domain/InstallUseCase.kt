/*
 * Starts installing a downloaded RuStore update for one version with the chosen installer type. It
 * logs the attempt and sends an install analytics event first. For the compatible installer it
 * queues nothing and returns a WaitCompatibleInstaller task holding the APK path. For the session
 * and Samsung installers it builds a request pointing at the version directory and enqueues it
 * with InstallerController. It then returns an Installing task stamped with the current UTC time
 * without waiting for the install to finish.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import app.installer.InstallerController
import app.installer.model.InstallRequest2
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import logging.AppLogger
import ru.vk.store.lib.installer.model.InstallerType
import rustore.update.process.UpdateAnalyticsReporter
import app.rustore.update.RuStoreApkRepository
import app.rustore.update.UuidFactory
import app.rustore.update3.AnalyticsData

class InstallUseCase(
    private val installer: InstallerController,
    private val ruStoreInfoProvider: RuStoreInfoProvider,
    private val ruStoreApkRepository: RuStoreApkRepository,
    private val uuidProvider: UuidFactory,
    private val ruStoreUpdateAnalyticsSender: UpdateAnalyticsReporter,
) {
    suspend operator fun invoke(version: Long, type: InstallerType, analyticsData: AnalyticsData): RuStoreUpdateTask {
        // Becomes installId of the session or Samsung request; the compatible path draws a
        // separate uuid for its dialog.
        val requestId = uuidProvider.randomUuid()

        AppLogger.tag("RuStoreUpdateProcess")
        AppLogger.log("Run installing RuStore update, version = $version, installer = $type")

        // Goes through the reporter's own analyticsSender and updateTypeMapper, so the update type
        // is sent as the mapper's string form.
        ruStoreUpdateAnalyticsSender.analyticsSender.reportEvent(
            event = "rustoreUpdate.install",
            data = mapOf(
                "transaction_id" to analyticsData.analyticsId,
                "update_type" to ruStoreUpdateAnalyticsSender.updateTypeMapper.toTypeString(analyticsData.updateType),
                "new_rustore_version" to version.toString(),
                "installer_type" to type.name,
            ),
        )

        // The compatible path points at the single APK file, whereas the other installers get the
        // whole version directory.
        if (type == InstallerType.COMPATIBLE) {
            val filePath = ruStoreApkRepository.getApkPath(version)
            val dialogRequestId = uuidProvider.randomUuid().toString()
            return RuStoreUpdateTask.WaitCompatibleInstaller(
                targetVersion = version,
                filePath = filePath,
                analyticsData = analyticsData,
                dialogRequestId = dialogRequestId,
            )
        }

        val installRequest = when (type) {
            // The version goes in versionCode. UpdateInstallChecker.isInstallingVersion
            // matches on it.
            InstallerType.SESSION -> InstallRequest2.SessionInstallRequest(
                appName = ruStoreInfoProvider.appName(),
                deepLink = "",
                sessionId = null,
                versionCode = version,
                skipBaselineProfile = false,
                installId = requestId,
                packageName = ruStoreInfoProvider.packageName(),
                installFilesDirectoryPath = ruStoreApkRepository.getVersionDir(version),
                installerType = type,
            )

            InstallerType.COMPATIBLE -> throw IllegalStateException("Not supported CompatibleInstaller")

            InstallerType.SAMSUNG -> InstallRequest2.SamsungInstallRequest(
                appName = ruStoreInfoProvider.appName(),
                deepLink = "",
                versionCode = version,
                installId = requestId,
                packageName = ruStoreInfoProvider.packageName(),
                installFilesDirectoryPath = ruStoreApkRepository.getVersionDir(version),
                installerType = type,
            )
        }

        // Installing only means the request was queued, not that installation succeeded.
        installer.enqueue(installRequest)
        return RuStoreUpdateTask.Installing(
            targetVersion = version,
            startDate = Clock.System.now().toLocalDateTime(TimeZone.UTC),
            analyticsData = analyticsData,
        )
    }
}
