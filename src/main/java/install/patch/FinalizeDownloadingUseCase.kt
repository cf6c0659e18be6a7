package install.patch

import app.install.data.DownloadStateMapper
import app.install.data.DownloadStatus
import app.install.data2.InstallFilesStore
import app.lifecycle2.AppLifecycleObserver
import app.device.info.DeviceInfoProvider
import app.install.constraints.InstallConstraintsProvider
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallFilesState
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import android.os.Build
import app.config.FeatureFlags
import app.logging.Logger
import app.time.ClockHolder
import kotlin.time.Duration.Companion.hours

/**
 * featureFlags is only a constructor parameter and is not stored.
 */
class FinalizeDownloadingUseCase(
    private val installFilesRepository: InstallFilesStore,
    private val sdkDownloadStatusRepository: DownloadStateMapper,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val remoteConfig: StoreAppInstallRemoteConfig,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val constraintWatcher: InstallConstraintsProvider,
    featureFlags: FeatureFlags,
) {
    suspend fun finalizeDownloading(
        task: InstallRequest.ProcessDownloadCompleted,
        state: InstallState,
        downloadProgress: Int?,
        allowMobileData: Boolean,
        ignoreConstraints: Boolean,
        installFilesState: InstallFilesState,
    ): InstallState {
        // Downloaded is reported before any branch, so every outcome records the finished
        // download.
        sdkDownloadStatusRepository.dataSource.onDownloadStateChanged(
            appId = task.packageName,
            status = DownloadStatus.Downloaded.DOWNLOADED,
        )
        // Counted once and carried into whichever state is returned.
        val validApks = installFilesRepository.countApkFiles(
            versionCode = task.versionCode,
            packageName = task.packageName
        )

        // && binds tighter than ||. A download-only task, or a foreground-only task while the app
        // is not started, stops here without checking constraints.
        if (task.onlyDownload
            || task.installOnForeground && !appLifecycleObserver.isStarted
        ) {
            Logger.tag("NewInstallFlow")
            Logger.log("FinalizeDownloadingUseCase: modify install task to DownloadCompleted by $task")
            return InstallState.DownloadCompleted(
                appId = state.appId,
                appName = state.appName,
                versionCode = task.versionCode,
                createdAt = ClockHolder.now(),
                downloadInBackground = task.installOnForeground,
                validApksCount = validApks,
                allowMobileData = allowMobileData,
                analyticsData = state.analyticsData,
                fileTypes = state.fileTypes,
                ignoreConstraints = true,
                installFilesState = installFilesState,
            )
        }

        // No waiting when the caller ignores constraints or constraint checks are off.
        if (
            ignoreConstraints || !shouldWaitForConstraints()
        ) {
            return InstallState.ReadyToInstall(
                appId = state.appId,
                appName = state.appName,
                versionCode = task.versionCode,
                createdAt = null,
                downloadedFilesCount = 1,
                validApksCount = validApks,
                priority = task.priority,
                analyticsData = state.analyticsData,
                downloadProgress = downloadProgress,
                ignoreConstraints = false,
            )
        }

        // If the immediate check fails, a watch of at most 3 hours (10,800,000 ms) is started and
        // the task parks in WaitingForConstraints.
        val constraintsSuccessful = constraintWatcher.awaitConstraintsResult(task.packageName)
        return if (constraintsSuccessful) {
            InstallState.ReadyToInstall(
                appId = state.appId,
                appName = state.appName,
                versionCode = task.versionCode,
                createdAt = null,
                downloadedFilesCount = 1,
                validApksCount = validApks,
                priority = task.priority,
                analyticsData = state.analyticsData,
                downloadProgress = downloadProgress,
                ignoreConstraints = false,
            )
        } else {
            constraintWatcher.waitForInstallConstraints(
                timeout = 3.hours.inWholeMilliseconds,
                appId = task.packageName
            )
            InstallState.WaitingForConstraints(
                analyticsData = state.analyticsData,
                appId = state.appId,
                appName = state.appName,
                fileTypes = state.fileTypes,
                versionCode = state.versionCode,
                validApksCount = validApks,
                downloadStartedAtUtc = ClockHolder.now(),
                downloadInBackground = task.installOnForeground,
                allowMobileData = allowMobileData,
                ignoreConstraints = ignoreConstraints,
            )
        }
    }

    /**
     * Needs both the remote flag and API level 34 (UPSIDE_DOWN_CAKE) or higher.
     */
    suspend fun shouldWaitForConstraints(): Boolean {
        val isConstraintsEnabledFromRemoteConfig = remoteConfig.isInstallConstraintsEnabled()
        val currentSdk = deviceInfoProvider.androidVersion().sdkInt
        val isMinimalSdkSatisfied = currentSdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        return isConstraintsEnabledFromRemoteConfig && isMinimalSdkSatisfied
    }
}
