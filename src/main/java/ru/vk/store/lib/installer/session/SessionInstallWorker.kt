/*
 * A WorkManager coroutine worker that completes one package-installer session for one package,
 * reading its inputs from the worker data when it is constructed. doWork first rejects a missing
 * session id, then treats a missing or sealed session as already handled. Otherwise it optionally
 * promotes itself to a foreground notification according to remote config, emits a Started event,
 * and delegates the install to the session installer. Failures become failure results with an
 * error message and sometimes an error type. The allocated notification id is cancelled on every
 * exit path.
 */
package ru.vk.store.lib.installer.session

import android.content.Context
import android.content.pm.ServiceInfo
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.installer.model.InstallIoException
import app.installer.model.InstallSessionState
import app.di.WorkerInputs
import install.notification.InstallNotificationChannel
import install.notification.InstallNotificationFactory
import app.installer.session.SessionInstaller
import logging.AppLogger
import app.installer.InstallProgressBuffer
import ru.vk.store.lib.installer.domain.InstallerRemoteConfig
import java.io.IOException
import java.util.concurrent.CancellationException

internal class SessionInstallWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val installStatusRepository: InstallProgressBuffer,
    private val nativeSessionManager: SessionInstaller,
    notificationFactory: InstallNotificationFactory,
    private val notificationGroup: InstallNotificationChannel,
    private val remoteConfig: InstallerRemoteConfig,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Read once at construction from the worker's input data, before doWork runs.
     */
    private val installFilesDirectoryPath = WorkerInputs.requireString(key = "installFilesDirectoryPath", workerParams)
    private val packageName = WorkerInputs.requireString(key = "packageName", workerParams)

    /**
     * Falls back to the package name so the notification always has a title; a missing deep link
     * becomes an empty string.
     */
    private val appName = workerParams.inputData.getString("APP_NAME_KEY") ?: packageName
    private val deepLink = workerParams.inputData.getString("DEEP_LINK_KEY") ?: ""

    /**
     * -1 marks an absent session id and makes doWork fail early; a missing version code stays -1L
     * and is forwarded to install unchanged.
     */
    private val sessionId = workerParams.inputData.getInt("SESSION_ID_KEY", -1)
    private val installingVersionCode = workerParams.inputData.getLong("INSTALLING_VERSION_CODE_KEY", -1L)
    /**
     * Forwarded to install as isSystemApp.
     */
    private val skipBaselineProfile = workerParams.inputData.getBoolean("SKIP_BASELINE_PROFILE_KEY", false)

    /**
     * Allocated once per worker instance; the same id backs the foreground info and every
     * cancelNotification call.
     */
    private val notificationId = notificationGroup.allocateId()

    /**
     * Built eagerly at construction, even when foreground mode is never requested.
     */
    private val foregroundInfo = ForegroundInfo(
        notificationId,
        notificationFactory.createInstallNotification(
            appName = appName,
            deeplink = deepLink,
        ),
        ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
    )

    /**
     * Registers the id with the channel group on each call, then returns the same prebuilt info.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        notificationGroup.addNotification(notificationId)
        return foregroundInfo
    }

    override suspend fun doWork(): Result {
        if (sessionId == -1) {
            notificationGroup.cancelNotification(notificationId)
            return Result.failure(
                Data.Builder()
                    .put("errorMessage", "Couldn't prepare the session")
                    .build()
            )
        }
        val sessionInfo = nativeSessionManager.packageInstaller.getSessionInfo(sessionId)
        // A session that is sealed or no longer known to PackageInstaller counts as finished or in
        // progress elsewhere, so a retry returns success instead of installing again.
        if (sessionInfo?.isSealed == true || sessionInfo == null) {
            AppLogger.tag("NewInstallFlow")
            AppLogger.info("Installation has been completed or is in progress, runAttemptCount: $runAttemptCount, packageName: $packageName")
            notificationGroup.cancelNotification(notificationId)
            return Result.success()
        }
        return try {
            AppLogger.tag("NewInstallFlow")
            AppLogger.info("InstallWorker started, directory path = $installFilesDirectoryPath")

            // Foreground promotion is gated by remote config; when it is off, the install runs as
            // ordinary background work.
            if (remoteConfig.isSessionNotifyEnabled()) {
                startForeground()
            }
            // Emitted before install, so observers see Started even when install then throws.
            installStatusRepository.emitEvent(InstallSessionState.Started(sessionId, packageName))
            nativeSessionManager.install(
                sessionId = sessionId,
                path = installFilesDirectoryPath,
                packageName = packageName,
                versionCode = installingVersionCode,
                isSystemApp = skipBaselineProfile,
            )
            AppLogger.tag("NewInstallFlow")
            AppLogger.info("InstallWorker ended, directory path = $installFilesDirectoryPath")

            Result.success()
        } catch (e: InstallIoException) {
            AppLogger.tag("NewInstallFlow")
            AppLogger.error(e, "Install crash ${InstallIoException::class.java.simpleName}")
            Result.failure(
                Data.Builder()
                    .put("errorMessage", e.message)
                    .put("errorType", 2)
                    .build()
            )
        } catch (e: IOException) {
            AppLogger.tag("NewInstallFlow")
            AppLogger.error(e, "Install crash ${e::class.java.simpleName}")
            Result.failure(
                Data.Builder()
                    .put("errorMessage", e.message)
                    .put("errorType", 1)
                    .build()
            )
        } catch (e: Throwable) {
            AppLogger.tag("NewInstallFlow")
            AppLogger.error(e, "Install crash ${e::class.java.simpleName}")
            Result.failure(
                Data.Builder()
                    .put("errorMessage", e.message)
                    .build()
            )
        } finally {
            notificationGroup.cancelNotification(notificationId)
        }
    }

    /**
     * Cancellation is rethrown so the coroutine stops; any other error is logged and the
     * notification removed, while doWork goes on with the install.
     */
    suspend fun startForeground() {
        try {
            setForeground(getForegroundInfo())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            notificationGroup.cancelNotification(notificationId)
            AppLogger.tag("NewInstallFlow")
            AppLogger.info("Exception on start foreground %s", e.message)
        }
    }
}
