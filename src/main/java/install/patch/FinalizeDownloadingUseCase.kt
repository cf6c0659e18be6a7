/*
 * Decides which install state follows a finished download. It broadcasts the Downloaded status and
 * reads the valid APK file types, and then picks one of three results. A download-only task, or a
 * foreground-only install while the app is not started, parks in DownloadCompleted. Otherwise the
 * task becomes PendingInstall unless install constraints apply and are unmet. In that case it asks
 * the constraint watcher to wait and returns WaitingForConstraints. Constraints apply only when
 * the remote config enables them and the device runs Android 14 or newer.
 */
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
import app.appinfo.AppInfoProvider
import app.logging.AppLogger
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours

/**
 * Only the injected stores, observers and providers kept as private properties are used in the
 * methods below.
 */
internal class FinalizeDownloadingUseCase(
    private val installFilesRepository: InstallFilesStore,
    private val sdkDownloadStatusRepository: DownloadStateMapper,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val remoteConfig: StoreAppInstallRemoteConfig,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val constraintWatcher: InstallConstraintsProvider,
    featureFlags: AppInfoProvider,
) {
    suspend fun finalizeDownloading(
        task: InstallRequest.ProcessDownloadCompleted,
        state: InstallState,
        downloadProgress: Int?,
        allowMobileData: Boolean,
        ignoreConstraints: Boolean,
        installFilesState: InstallFilesState,
    ): InstallState {
        // Sent before any branch, so every outcome, including waiting on constraints, has already
        // reported Downloaded for the package.
        sdkDownloadStatusRepository.dataSource.sendStatusBroadcast(
            packageName = task.packageName,
            status = DownloadStatus.Downloaded,
        )
        // Read once and reused as fileTypes in whichever state is returned, so all three results
        // carry the same APK set.
        val validApks = installFilesRepository.getApkFileTypes(
            versionId = task.versionCode,
            packageName = task.packageName
        )

        // Example: onlyDownload false, installOnForeground true and the app not started gives
        // DownloadCompleted. The same task with the app started continues to the constraint
        // checks.
        if (task.onlyDownload
            || task.installOnForeground && !appLifecycleObserver.isStarted
        ) {
            AppLogger.tag("NewInstallFlow")
            AppLogger.log("FinalizeDownloadingUseCase: modify install task to DownloadCompleted by $task")
            // This state always sets ignoreInstallConstraints to true, whatever the caller passed
            // as ignoreConstraints.
            return InstallState.DownloadCompleted(
                appId = state.appId,
                appName = state.appName,
                versionCode = task.versionCode,
                completedDate = Clock.System.now(),
                installOnForeground = task.installOnForeground,
                fileTypes = validApks,
                rapidFlow = allowMobileData,
                priority = task.priority,
                analyticsData = state.analyticsData,
                ignoreInstallConstraints = true,
                installFilesMetadata = installFilesState,
            )
        }

        // The caller's ignoreConstraints short-circuits before the remote config or SDK is
        // queried. On a device below SDK 34, shouldWaitForConstraints is false, so the code never
        // asks the watcher.
        if (
            ignoreConstraints || !shouldWaitForConstraints()
        ) {
            // Starts at attempt 1 with no installer type chosen yet. The download progress value
            // is passed through as sessionId.
            return InstallState.PendingInstall(
                appId = state.appId,
                appName = state.appName,
                versionCode = task.versionCode,
                installerType = null,
                attempt = 1,
                fileTypes = validApks,
                priority = task.priority,
                analyticsData = state.analyticsData,
                sessionId = downloadProgress,
                skipBaselineProfile = false,
            )
        }

        // Reached only when constraints apply. Satisfied constraints give the same PendingInstall
        // as the unconstrained path.
        val constraintsSuccessful = constraintWatcher.areInstallConstraintsSatisfied(task.packageName)
        return if (constraintsSuccessful) {
            InstallState.PendingInstall(
                appId = state.appId,
                appName = state.appName,
                versionCode = task.versionCode,
                installerType = null,
                attempt = 1,
                fileTypes = validApks,
                priority = task.priority,
                analyticsData = state.analyticsData,
                sessionId = downloadProgress,
                skipBaselineProfile = false,
            )
        } else {
            // The timeout is 3 hours, which is 10,800,000 ms. The wait is requested for the
            // package before the waiting state is returned.
            constraintWatcher.waitForInstallConstraints(
                timeoutMs = 3.hours.inWholeMilliseconds,
                packageName = task.packageName
            )
            InstallState.WaitingForConstraints(
                analyticsData = state.analyticsData,
                appId = state.appId,
                appName = state.appName,
                priority = task.priority,
                versionCode = task.versionCode,
                fileTypes = validApks,
                createDate = Clock.System.now(),
                installOnForeground = task.installOnForeground,
                rapidFlow = allowMobileData,
                ignoreInstallConstraints = ignoreConstraints,
            )
        }
    }

    /**
     * Both checks must hold. For example, remote config on with SDK 33 gives false, and remote
     * config off with SDK 34 also gives false.
     */
    suspend fun shouldWaitForConstraints(): Boolean {
        val isConstraintsEnabledFromRemoteConfig = remoteConfig.isInstallConstraintsEnabled()
        val currentSdk = deviceInfoProvider.androidVersion().sdkInt
        // UPSIDE_DOWN_CAKE is API level 34, Android 14.
        val isMinimalSdkSatisfied = currentSdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        return isConstraintsEnabledFromRemoteConfig && isMinimalSdkSatisfied
    }
}
