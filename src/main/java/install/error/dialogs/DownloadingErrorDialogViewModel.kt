/*
 * Handles the actions of the download-error dialog. Reinstall tracks the attempt, uninstalls the
 * package and logs the outcome. Only on success does it enqueue a fresh install of the locally
 * stored app. Both actions then pop the dialog off the navigation stack.
 */
package install.error.dialogs

import androidx.lifecycle.viewModelScope
import api.serialization.UninstallStatusAdapter
import analytics.events.ScreenPoint
import app.install.error.ApkSource
import app.install.paths.InstalledAppsSource
import app.navigation.NavigationController
import app.storeapp.StoreAppRepository
import ru.vk.store.util.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import installanalytics.InstallAnalytics
import ru.vk.store.feature.deviceuninstall.api.domain.UninstallStatus
import ru.vk.store.feature.install.dialogs.api.presentation.DownloadingErrorDialogArgs
import app.install.error.InstallAppUseCase

class DownloadingErrorDialogViewModel(
    private val args: DownloadingErrorDialogArgs,
    private val router: install.error.dialogs.HandlerRouter,
    private val storeAppLocalDataSource: StoreAppRepository,
    private val installationRepository: InstalledAppsSource,
    private val uninstallRepository: UninstallStatusAdapter,
    private val installStoreApp: InstallAppUseCase,
    private val analytics: InstallAnalytics,
    private val screenPoint: ScreenPoint,
) : BaseViewModel() {

    /**
     * Runs in viewModelScope, so clearing the view model mid-uninstall cancels the rest, including
     * navigation.
     */
    fun reinstall() {
        viewModelScope.launch {
            analytics.trackReinstall(args.packageName, args.transactionId)

            val status = uninstallRepository.uninstall(args.packageName)
            when (status) {
                UninstallStatus.Aborted -> analytics.trackAborted(args.packageName, args.transactionId)
                UninstallStatus.Failure -> analytics.trackFailure(args.packageName, args.transactionId)
                // Progress is neither logged nor followed by an install.
                UninstallStatus.Progress -> Unit
                UninstallStatus.Success -> analytics.trackSuccess(args.packageName, args.transactionId)
            }

            // Only Success reinstalls. The navigation below runs for every status, so a failed or
            // aborted uninstall still closes the dialog.
            if (status == UninstallStatus.Success) {
                install(args.packageName)
            }
            (router.handler as NavigationController).navigateUp()
        }
    }

    /**
     * Requires the router to hold a NavigationController. A router built with the no-argument
     * constructor makes this cast throw ClassCastException.
     */
    fun close() {
        (router.handler as NavigationController).navigateUp()
    }

    private suspend fun install(packageName: String) {
        // Stops silently when the app is missing from the local store data, so nothing is
        // enqueued.
        val storeApp = storeAppLocalDataSource.getAppById(packageName) ?: return
        val installedApp = installationRepository.getInstalledApp(storeApp.packageName)

        // Enqueues with the default APK source and no extra analytics params, passing whatever
        // installed-app record the lookup returned.
        installStoreApp.enqueue(
            app = storeApp,
            installedApp = installedApp,
            screenPointAnalytics = screenPoint,
            analyticsParamsRequest = null,
            apkSourceRequest = ApkSource.Default,
        )
    }
}
