/*
 * Runs as a WorkManager job that installs one package from a directory of APK files through
 * IasInstaller. At construction it reads its input keys, allocates a notification id and builds
 * the foreground info. doWork first compares the installed version code with the expected one and,
 * if the installed version is already high enough, logs the installer of record and succeeds
 * without installing. Otherwise it promotes itself to foreground, calls install, and maps each
 * exception type to a failure result. Every return path cancels the allocated notification, and
 * cancellation is rethrown rather than turned into a result.
 */
package ru.vk.store.lib.installer.samsung

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import app.device.info.DeviceInfoProvider
import app.install.ias.IasInstaller
import install.notification.InstallNotificationChannel
import install.notification.InstallNotificationFactory
import app.installer.model.InstallIoException
import logging.AppLogger
import app.pkginfo.packageInfo
import app.packageinfo.PackageVersions
import app.di.WorkerInputs.requireString
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * [CoroutineWorker] that perform installation of a single application.
 */
internal class SamsungInstallWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    notificationFactory: InstallNotificationFactory,
    private val notificationGroup: InstallNotificationChannel,
    private val installer: IasInstaller,
    private val deviceInfoProvider: DeviceInfoProvider,
) :
    CoroutineWorker(context, workerParams) {

    private val installDirectoryPath = requireString(
        "installFilesDirectoryPath", workerParams
    )
    private val appName = requireString(
        "APP_NAME_KEY", workerParams
    )
    private val deepLink = requireString(
        "DEEP_LINK_KEY", workerParams
    )
    private val packageName = requireString(
        "packageName", workerParams
    )
    /**
     * Defaults to -1 when absent, and the version lookup below also falls back to -1, so without
     * this key a package that is not installed still takes the skip path because -1 >= -1.
     */
    private val expectedVersionCode = workerParams.inputData.getLong(
        "EXPECTED_VERSION_CODE_KEY", -1L
    )
    /**
     * Each worker instance gets its own id, which is used both for the foreground notification and
     * for every later cancelNotification call.
     */
    private val notificationId = notificationGroup.allocateId()
    private val foregroundInfo =
        notificationFactory.createInstallNotification(appName, deepLink)
            .let { notification ->
                ForegroundInfo(
                    notificationId,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                )
            }

    override suspend fun doWork(): Result {
        // Any failure, such as the package not being installed, yields -1. For example, with
        // expectedVersionCode 5, an installed version of 7 skips the install, while a missing
        // package gives -1 < 5 and proceeds.
        val alreadyUpdatedVersionCode = runCatching {
            PackageVersions.getVersionCode(
                context.packageManager
                    .packageInfo(packageName, 0L)
            )
        }.getOrDefault(-1L)
        if (alreadyUpdatedVersionCode >= expectedVersionCode) {
            AppLogger.setTag("NewInstallFlow")
            // Used only for logging. getInstallSourceInfo needs API 30, so older devices use the
            // deprecated call, and on failure the exception message is logged in place of a
            // package name.
            val installerOfRecord = runCatching {
                if (deviceInfoProvider.getAndroidVersion().sdkInt >= Build.VERSION_CODES.R) {
                    context.packageManager.getInstallSourceInfo(packageName).installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getInstallerPackageName(packageName)
                }
            }.fold(
                onSuccess = { it },
                onFailure = { e ->
                    e.message
                },
            )
            AppLogger.info(
                """Skipping SamsungInstallWorker due to already updated app:
                | packageName: $packageName
                | newVersion: $expectedVersionCode
                | alreadyInstalledVersion: $alreadyUpdatedVersionCode
                | installerOfRecord: $installerOfRecord""".trimMargin()
            )
            notificationGroup.cancelNotification(notificationId)
            return Result.success()
        }
        return try {
            AppLogger.setTag("NewInstallFlow")
            AppLogger.info("SamsungInstallWorker started, directory path = $installDirectoryPath")
            // runForeground swallows every non-cancellation error, so installation continues even
            // if foreground promotion fails.
            runForeground()
            installer.install(
                packageName = packageName,
                apksDir = installDirectoryPath,
            )
            notificationGroup.cancelNotification(notificationId)
            AppLogger.setTag("NewInstallFlow")
            AppLogger.info("SamsungInstallWorker ended, directory path = $installDirectoryPath")
            Result.success()
        } catch (e: InstallIoException) {
            notificationGroup.cancelNotification(notificationId)
            AppLogger.setTag("NewInstallFlow")
            AppLogger.error(e, "Samsung Install crash ${InstallIoException::class.java.simpleName}")
            Result.failure(
                workDataOf(
                    "errorMessage" to e.message,
                    "errorType" to 2
                )
            )
        } catch (e: IOException) {
            notificationGroup.cancelNotification(notificationId)
            AppLogger.setTag("NewInstallFlow")
            AppLogger.error(e, "Samsung Install crash ${e.javaClass.simpleName}")
            Result.failure(
                workDataOf(
                    "errorMessage" to e.message,
                    "errorType" to 1
                )
            )
        } catch (e: CancellationException) {
            notificationGroup.cancelNotification(notificationId)
            AppLogger.setTag("NewInstallFlow")
            AppLogger.error(e, "Samsung Install cancel ${e.javaClass.simpleName}")
            throw e
        } catch (e: Throwable) {
            notificationGroup.cancelNotification(notificationId)
            AppLogger.setTag("NewInstallFlow")
            AppLogger.error(e, "Samsung Install crash ${e.javaClass.simpleName}")
            Result.failure(workDataOf("errorMessage" to e.message))
        }
    }

    /**
     * Registers the id with the notification channel on each call before returning the prebuilt
     * info.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        notificationGroup.addNotification(notificationId)
        return foregroundInfo
    }

    private suspend fun runForeground() {
        try {
            val info = getForegroundInfo()
            setForeground(info)
        } catch (e: Throwable) {
            // Cancellation must propagate. Other errors release the notification and are only
            // logged.
            if (e is CancellationException) throw e
            notificationGroup.cancelNotification(notificationId)
            AppLogger.setTag("NewInstallFlow")
            AppLogger.info("Exception on start foreground %s", e.message)
        }
    }
}
