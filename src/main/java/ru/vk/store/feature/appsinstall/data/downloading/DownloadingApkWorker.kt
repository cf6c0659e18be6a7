/*
 * Runs one APK download for the package named in the worker's input data, then installs the result
 * when auto-install is on. doWork gets or resets the download session and waits on a semaphore
 * shared by all workers of this class. It hands the download to singleApkLoadController, passing
 * initForegroundInfo and processDownloadStatus as callbacks, and those callbacks update
 * notificationData and foreground state while loading. Every thrown error is turned into retry,
 * success after cancellation cleanup, or failure with the error saved and broadcast.
 */
package ru.vk.store.feature.appsinstall.data.downloading

import android.content.Context
import android.content.pm.ServiceInfo
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import ru.vk.store.feature.appsinstall.domain.downloading.CancelDownloadingUseCase
import ru.vk.store.feature.appsinstall.domain.downloading.DownloadSession
import ru.vk.store.feature.appsinstall.domain.downloading.DownloadingRepository
import ru.vk.store.feature.appsinstall.domain.downloading.getDownloadId
import ru.vk.store.feature.appsinstall.domain.installing.InstallingRepository
import ru.vk.store.feature.appsinstall.domain.model.DownloadResult
import ru.vk.store.feature.appsinstall.presentation.DownloadAnalyticsEvent
import ru.vk.store.feature.appsinstall.presentation.versionCodeParam
import ru.vk.store.feature.appsinstall.deprecated.data.downloading.SingleApkLoadController
import ru.vk.store.feature.files.domain.DownloadStatus
import ru.vk.store.feature.installedapp.api.domain.InstalledAppRepository
import ru.vk.store.feature.notifications.api.domain.NotificationData
import ru.vk.store.feature.notifications.api.domain.NotificationIcon
import ru.vk.store.feature.notifications.api.domain.NotificationProgress
import ru.vk.store.feature.notifications.api.domain.RuStoreNotificationType
import ru.vk.store.feature.notifications.api.presentation.NotificationManagerWrapper
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import ru.vk.store.feature.rustore.update.api.domain.RuStoreUpdateRepository
import ru.vk.store.feature.storeapp.api.domain.StoreAppDataSource
import ru.vk.store.lib.analytics.api.AnalyticsParam
import ru.vk.store.lib.analytics.api.AnalyticsSender
import ru.vk.store.lib.analytics.api.downloadEventIdParam
import ru.vk.store.lib.featuretoggle.FeatureToggleRepository
import ru.vk.store.lib.featuretoggle.FeatureToggles
import ru.vk.store.lib.network.error.NetworkError
import ru.vk.store.tv.R
import ru.vk.store.util.workmanager.WorkIdentifier
import timber.log.Timber

/**
 * The mutable fields below belong to a single run; the callbacks handed to the load controller
 * write to them while doWork is suspended in the download.
 */
internal class DownloadingApkWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val workManager: WorkManager,
    private val downloadingRepository: DownloadingRepository,
    private val installingRepository: InstallingRepository,
    private val installedAppRepository: InstalledAppRepository,
    private val rustoreInfoProvider: RuStoreInfoProvider,
    private val flipperRepository: FeatureToggleRepository,
    private val apkFilesManager: ApkFilesManager,
    private val analyticsSender: AnalyticsSender,
    private val appDownloadBroadcastSender: AppDownloadBroadcastSender,
    private val cancelDownloadingUseCase: CancelDownloadingUseCase,
    private val notificationManagerWrapper: NotificationManagerWrapper,
    private val storeAppDataSource: StoreAppDataSource,
    private val singleApkLoadController: SingleApkLoadController,
    private val ruStoreVersionInfoRepository: RuStoreUpdateRepository,
) : CoroutineWorker(appContext, workerParams) {

    private val context: Context = appContext

    /**
     * A missing "packageName" key gives null here, and doWork then fails at once without retrying.
     */
    private val packageName: String? = workerParams.inputData.getString("packageName")

    /**
     * Defaults to true, so a request without this key installs after the download.
     */
    private val autoInstalling: Boolean = workerParams.inputData.getBoolean("autoInstalling", true)

    /**
     * Set to false after the first failed setForeground, so later progress updates stop trying to
     * promote the worker.
     */
    private var isForeground: Boolean = true
    /**
     * Stays false until initForegroundInfo reads the toggle; while false, showForegroundInfo does
     * nothing.
     */
    private var isDownloadingEnabled = false
    /**
     * The notification id is the hash of the type name joined with the package name, so it is the
     * same on every run for one package.
     */
    private var notificationData: NotificationData = NotificationData(
        notificationType = RuStoreNotificationType.APP_DOWNLOADING,
        notificationId = (RuStoreNotificationType.APP_DOWNLOADING.toString() + packageName).hashCode(),
        title = null,
        description = null,
        icon = null,
        progressType = null,
        canBeCancelled = true,
        withSound = true,
        foregroundServiceType = 0,
        isShowNotification = false,
        id = null,
    )

    /**
     * Built once from the initial data; initForegroundInfo adds actions to this same builder, and
     * getForegroundInfo pairs it with the current notificationData.
     */
    private val notificationBuilder = notificationManagerWrapper.createBuilder(notificationData = notificationData)

    /**
     * When the downloading toggle is off, this returns early, so the title, icon and cancel action
     * are never set.
     */
    private suspend fun initForegroundInfo(packageName: String) {
        isDownloadingEnabled = flipperRepository.isEnabled(FeatureToggles.DOWNLOADING_ENABLED)
        if (!isDownloadingEnabled) return

        val app = storeAppDataSource.getApp(packageName)
        // For an unknown app the title, deeplink and icon stay null.
        if (app != null) {
            notificationData = notificationData.copy(
                title = app.appName,
                deeplink = buildDeeplink(packageName = packageName),
                icon = NotificationIcon.Url(app.iconUrl),
            )
        }
        // The notification offers a single action that cancels this work
        val cancelText = context.getString(R.string.cancel)
        // id is this worker's request id, so the intent cancels only this download's work.
        val cancelIntent = workManager.createCancelPendingIntent(id)
        // Actions are cleared first so that a repeated call does not add a second cancel button.
        notificationBuilder.clearActions()
            .addAction(NotificationCompat.Action.Builder(null, cancelText, cancelIntent).build())
    }

    companion object {
        // Shared by all download workers to limit the number of parallel downloads
        private var downloadSemaphore: Semaphore? = null
        /**
         * Identifies this worker by its class together with an extra class-name string.
         */
        val workName = WorkIdentifier(
            DownloadingApkWorker::class,
            listOf("ru.vk.store.feature.appsinstall.data.download.DownloadApkWorker"),
        )
    }

    private suspend fun processDownloadStatus(status: DownloadStatus, packageName: String) {
        when (status) {
            is DownloadStatus.Progress -> {
                // Example: 512 of 2048 bytes gives 0.25 * 100 = 25; a total of 0 bytes is shown as
                // 100 rather than dividing by zero.
                val progress = if (status.totalBytes != 0L) {
                    ((status.downloadedBytes.toFloat() / status.totalBytes.toFloat()) * 100).toInt()
                } else {
                    100
                }
                notificationData = notificationData.copy(
                    progressType = NotificationProgress(
                        value = progress
                    )
                )
                showForegroundInfo()
            }

            else -> Unit
        }
        // Every status is broadcast, including those that do not change the notification.
        appDownloadBroadcastSender.send(packageName = packageName, status = status)
    }

    override suspend fun doWork(): Result {
        val packageName = packageName
        if (packageName == null) {
            Timber.p("DownloadApkWorker")
            Timber.c("PackageName not specified for DownloadingApkWorker")
            return Result.failure()
        }

        return try {
            // The session is prepared before a download slot is taken, so this step never waits on
            // the semaphore.
            val downloadSessionResult = checkAndReturnSession(packageName)
            val parallelDownloads = getParallelDownloads()
            // The semaphore is created lazily under a lock, with a second null check inside it.
            // Its size comes from the first worker that reaches here and is kept for the rest of
            // the process. A value of 0 or less means no limit.
            val semaphore = downloadSemaphore ?: synchronized(Companion) {
                downloadSemaphore ?: (if (parallelDownloads > 0) {
                    Semaphore(parallelDownloads)
                } else {
                    UnlimitedSemaphore
                }).also { downloadSemaphore = it }
            }
            // This suspends while the permit limit is reached; the finally block returns the
            // permit even if the download throws or is cancelled.
            semaphore.acquire()
            try {
                downloadSingleApk(downloadSessionResult)
            } finally {
                semaphore.release()
            }
            // The install runs after the permit is released, so it does not take a download slot.
            if (autoInstalling) {
                installingRepository.install(
                    app = downloadSessionResult.app,
                    isUpdate = downloadSessionResult.isUpdate,
                    apkFilePath = downloadSessionResult.apkPath,
                )
            }
            Result.success()
        } catch (throwable: Throwable) {
            Timber.p("DownloadApkWorker")
            Timber.a("Download apk work failed: $throwable")
            processDownloadApkError(packageName, throwable)
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            notificationData.notificationId,
            notificationManagerWrapper.buildNotification(notificationData, notificationBuilder, null),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
        )
    }

    /**
     * Other packages get their store app page link. The store's own package gets an update link
     * built from the latest version info, or null when that lookup fails.
     */
    private suspend fun buildDeeplink(packageName: String): String? {
        if (!rustoreInfoProvider.isRuStore(packageName)) {
            return "rustore://apps.rustore.ru/app/$packageName"
        } else {
            val ruStoreVersionInfo = ruStoreVersionInfoRepository.getVersionInfo().getOrNull()
            if (ruStoreVersionInfo != null) {
                return "rustore://profile/rustoreupdate?versionCode=${ruStoreVersionInfo.versionCode}&size=${ruStoreVersionInfo.size}&isImmediateUpdate=true"
            }
            return null
        }
    }

    private suspend fun checkAndReturnSession(packageName: String): DownloadSession {
        // Completed or successful sessions are reused as they are. An error, an unknown result or
        // a missing session resets the result to success, deletes the package's APK files and
        // reads the session again. If the session is still absent, the !! throws, and doWork
        // reports that as a non-retryable failure.
        val downloadSession = downloadingRepository.getDownloadSession(packageName).getOrNull()
        // let is called on a nullable value here, so it is null when no session was found.
        downloadSession?.result.let {
            when (it) {
                is DownloadResult.DownloadResultCompleted, is DownloadResult.DownloadResultSuccess -> {
                    return downloadSession!!
                }

                is DownloadResult.DownloadResultError, DownloadResult.DownloadResultUnknown, null -> {
                    downloadingRepository.setDownloadResult(packageName, DownloadResult.DownloadResultSuccess)
                    apkFilesManager.deleteApkFiles(packageName)
                    return downloadingRepository.getDownloadSession(packageName).getOrNull()!!
                }
            }
        }
    }

    private suspend fun downloadSingleApk(session: DownloadSession) {
        val packageName = session.app.packageName
        // The controller is called only when the package is the store's own; for any other package
        // this returns without loading anything.
        if (rustoreInfoProvider.isRuStore(packageName)) {
            Timber.f("Download single APK for ${this.packageName}")
            singleApkLoadController.load(
                downloadSession = session,
                initForegroundInfo = ::initForegroundInfo,
                onStatusChanged = ::processDownloadStatus,
                apkFilesManager = singleApkLoadController.apkFilesManager
            )
        }
    }

    private suspend fun getParallelDownloads(): Int {
        // A toggle value that is not a number becomes 0, which gives an unlimited semaphore.
        return flipperRepository.getValue(FeatureToggles.PARALLEL_DOWNLOADS).toIntOrNull() ?: 0
    }

    private suspend fun processDownloadApkError(packageName: String, throwable: Throwable): Result {
        return when (throwable) {
            is NetworkError.Retryable -> {
                sendRetryAnalyticsEvent(packageName)
                Result.retry()
            }

            is CancellationException -> {
                // NonCancellable lets the suspend call that removes the notification finish even
                // though this coroutine has already been cancelled.
                withContext(NonCancellable) {
                    cancelDownloadNotification(context = this@DownloadingApkWorker, packageName = packageName)
                }
                cancelDownloadingUseCase(packageName)
                // A cancelled download ends as success, so WorkManager does not retry it.
                Result.success()
            }

            else -> {
                // Any other error is saved as the session result, so the next
                // checkAndReturnSession resets the session and deletes its files.
                downloadingRepository.setDownloadResult(packageName, DownloadResult.DownloadResultError(message = throwable.toString()))
                appDownloadBroadcastSender.send(packageName, DownloadStatus.Error(error = throwable))
                Result.failure()
            }
        }
    }

    private suspend fun sendRetryAnalyticsEvent(packageName: String) {
        // No installed version means this is a first install, which picks the install action name
        // instead of the update one.
        val versionCode = installedAppRepository.get(packageName)?.versionCode
        val eventId = getDownloadId(downloadingRepository, packageName)
        val actionName = if (versionCode == null) "appInstall.download.retry" else "appUpdate.download.retry"
        // listOfNotNull leaves out any parameter that a helper returns as null.
        val param = listOfNotNull(
            AnalyticsParam(packageName, "app_id"),
            versionCodeParam(versionCode),
            downloadEventIdParam(eventId),
        )
        val analyticsEvent = DownloadAnalyticsEvent(actionName, param)

        analyticsSender.send(analyticsEvent)
    }

    private suspend fun showForegroundInfo() {
        // Progress is shown in the foreground only after the toggle has enabled downloading and
        // while no setForeground call has failed.
        if (!isForeground || !isDownloadingEnabled) return

        try {
            setForeground(getForegroundInfo())
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (th: Throwable) {
            Timber.p("DownloadApkWorker")
            Timber.m(th)
            // After a failure the worker stops using the foreground and removes its notification,
            // and the download goes on in the background.
            isForeground = false
            notificationManagerWrapper.cancel(notificationId = notificationData.notificationId)
        }
    }
}
