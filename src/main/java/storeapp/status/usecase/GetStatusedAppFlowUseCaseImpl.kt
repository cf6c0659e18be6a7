/*
 * Builds a live map from package name to StatusedApp by joining four sources per package: store
 * app data, uninstall status, install progress and installed-app info. Every change in any source
 * recomputes the whole map. Only packages present in the store-app map appear in the output. A
 * download status is derived for each package by a fixed priority order, and a restore flag is set
 * for archived or disabled installs. The work runs on the IO dispatcher with a buffer in front of
 * the collector.
 */
package storeapp.status.usecase

import app.download3.DownloadStatus
import app.download3.StatusedApp
import app.install.data.InstallStateProvider
import app.install.error.InstallState
import app.install.paths.InstalledApp
import app.install.paths.InstalledAppsSource
import app.install.store.InstallStore
import app.storeapp.AppAvailability
import app.uninstall.UninstallFlow
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import mapping.SectionMapper
import ru.vk.store.feature.deviceuninstall.api.domain.UninstallStatus
import ru.vk.store.feature.installedapp.api.domain.InstalledAppStatus
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.status.impl.domain.LanveVexRemoteConfig
import storeapp.status.domain.GetStatusedAppFlowUseCase

internal class GetStatusedAppFlowUseCaseImpl(
    private val storeAppRepository: InstallStore,
    private val installedAppRepository: InstalledAppsSource,
    private val uninstallRepository: UninstallFlow,
    private val progressProvider: InstallStateProvider,
    private val dispatchers: CoroutineDispatchers,
    extra: SectionMapper,
    private val remoteConfig: LanveVexRemoteConfig,
) : GetStatusedAppFlowUseCase {

    /**
     * flowOn moves the upstream work to the IO dispatcher. buffer lets the collector lag behind
     * without suspending the combining work.
     */
    override fun invoke(packageNames: List<String>): Flow<Map<String, StatusedApp>> = flow {
        // The remote flag is read once per collection, so a config change takes effect only when
        // the flow is collected again.
        val isRestoreEnabled = remoteConfig.isRestoreButtonForArchivedAndDisabledAppsEnabled()
        val apps: Flow<Map<String, StoreApp>> = storeAppRepository.observeInstalls(packageNames)
        val uninstalls: Flow<Map<String, UninstallStatus?>> = uninstallRepository.statusFlow
        val progresses: Flow<Map<String, InstallState?>> = progressProvider.get()
        // associateBy keeps the last entry when two installed apps share a package name.
        val installed: Flow<Map<String, InstalledApp>> = installedAppRepository.get().map { apps -> apps.associateBy { it.packageName } }

        emitAll(
            combine(apps, uninstalls, progresses, installed) {
                    storeApps: Map<String, StoreApp>,
                    uninstallStatuses: Map<String, UninstallStatus?>,
                    progressStatuses: Map<String, InstallState?>,
                    installedApps: Map<String, InstalledApp> ->

                storeApps.mapValues { (packageName: String, app: StoreApp) ->
                    val installedApp: InstalledApp? = installedApps[packageName]
                    val uninstallStatus: UninstallStatus? = uninstallStatuses[packageName]
                    val progress: InstallState? = progressStatuses[packageName]
                    val installedVersionCode: Long? = installedApp?.versionCode
                    val version = app.version
                    // Stays null unless the store version is Released.
                    val storeVersionCode = (app.version as? AppAvailability.Released)?.versionCode

                    // Null progress and any state not listed here count as not resumable.
                    val canContinue = when (progress) {
                        is InstallState.DownloadCompleted -> progress.canContinue
                        is InstallState.Pending -> progress.canContinue
                        is InstallState.PrepareDownload -> progress.canContinue
                        is InstallState.DownloadInterrupted -> progress.canContinue
                        is InstallState.Downloading -> progress.canContinue
                        else -> false
                    }

                    // The first matching branch wins: preorder, then an active uninstall, then a
                    // resumable download, then the progress state, then a comparison against the
                    // installed version.
                    val downloadStatus = when {
                        version is AppAvailability.Preorder -> DownloadStatus.Preorder(version.ordered)
                        uninstallStatus == UninstallStatus.Progress -> DownloadStatus.Unavailable
                        canContinue -> DownloadStatus.Paused
                        // Progress is computed as a float ratio, for example 25 of 100 bytes gives
                        // 0.25. A totalBytes of 0 yields Infinity or NaN rather than an exception.
                        progress != null -> when (progress) {
                            is InstallState.DownloadCompleted -> DownloadStatus.Downloaded
                            is InstallState.Downloading -> DownloadStatus.Downloading(
                                bytesLoaded = progress.bytesLoaded,
                                totalBytes = progress.totalBytes,
                                progress = progress.bytesLoaded / progress.totalBytes.toFloat(),
                            )
                            is InstallState.DownloadInterrupted -> DownloadStatus.DownloadInterrupted(
                                bytesLoaded = progress.bytesLoaded,
                                totalBytes = progress.totalBytes,
                                progress = progress.bytesLoaded / progress.totalBytes.toFloat(),
                            )
                            is InstallState.Pending -> DownloadStatus.PendingDownload(progress.universalApkRedownloading)
                            is InstallState.PrepareDownload -> DownloadStatus.PendingDownload(progress.universalApkRedownloading)
                            is InstallState.WaitUserPreApproval -> DownloadStatus.PendingDownload(universalApkRedownloading = false)
                            is InstallState.WaitingForConstraints -> DownloadStatus.Installing
                            else -> DownloadStatus.Cancelled
                        }

                        // A missing store version counts as 0, so a non-negative installed code
                        // then gives Idle. Installed 5 against store 7 gives Verifying, while 7
                        // against 7 gives Idle. When the package is not installed at all, the
                        // final branch returns Paused.
                        installedVersionCode != null -> if (installedVersionCode < (storeVersionCode ?: 0L)) {
                            DownloadStatus.Verifying
                        } else {
                            DownloadStatus.Idle
                        }

                        else -> DownloadStatus.Paused
                    }

                    // Requires the remote flag and an installed app whose status is Archived or
                    // Disabled.
                    val isRestoreButtonAvailable = isRestoreEnabled && installedApp != null && installedApp.status in listOf(
                        InstalledAppStatus.Archived,
                        InstalledAppStatus.Disabled,
                    )

                    StatusedApp(
                        storeApp = app,
                        status = downloadStatus,
                        installedApp = installedApp,
                        restoreAvailable = isRestoreButtonAvailable,
                    )
                }
            }
        )
    }.flowOn(dispatchers.io()).buffer()
}
