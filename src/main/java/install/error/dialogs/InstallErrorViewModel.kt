/*
 * Carries out the recovery step the user picks in the install error dialog and then closes it.
 * agree launches one coroutine in viewModelScope that acts on the error type: for CONFLICT it
 * uninstalls the package and reinstalls it after success, and for INSTALL_FILES_LOSS it enqueues
 * the install again. For every other type it does nothing before close navigates up. The package
 * name and transaction id are read from args fixed at construction, so an instance always acts on
 * the same ones.
 */
package install.error.dialogs

import analytics.events.ScreenPoint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.serialization.UninstallStatusAdapter
import installanalytics.InstallAnalytics
import app.install.error.ApkSource
import app.install.paths.InstalledAppsSource
import app.storeapp.StoreAppRepository
import kotlinx.coroutines.launch
import app.navigation.NavigationController
import ru.vk.store.feature.deviceuninstall.api.domain.UninstallStatus
import ru.vk.store.feature.install.dialogs.api.presentation.InstallingErrorDialogNavArgs
import app.install.error.InstallAppUseCase
import ru.vk.store.lib.installer.model.InstallErrorType

class InstallErrorViewModel(
    private val args: InstallingErrorDialogNavArgs,
    private val router: NavigatorHolder,
    private val uninstallUseCase: UninstallStatusAdapter,
    private val storeAppInstaller: InstallAppUseCase,
    private val packageInfoRepository: InstalledAppsSource,
    private val storeAppLocalDataSource: StoreAppRepository,
    private val installAnalytics: InstallAnalytics,
    private val screenPoint: ScreenPoint,
) : ViewModel() {
    /**
     * close runs only after the chosen action returns, so for CONFLICT the dialog stays open until
     * uninstall returns; the whole coroutine is cancelled if the view model is cleared first.
     */
    fun agree() {
        viewModelScope.launch {
            when (args.errorType) {
                InstallErrorType.CONFLICT -> {
                    reinstall()
                }

                InstallErrorType.INSTALL_FILES_LOSS -> {
                    install(args.packageName)
                }

                InstallErrorType.BLOCKED,
                InstallErrorType.INVALID,
                InstallErrorType.BAD_DEX_METADATA,
                InstallErrorType.VERSION_DOWNGRADE,
                InstallErrorType.STORAGE,
                InstallErrorType.INCOMPATIBLE,
                InstallErrorType.ABORTED,
                InstallErrorType.INVALID_CONFIRM_INTENT,
                InstallErrorType.UNKNOWN,
                InstallErrorType.CONFIRMATION_DIALOG_NOT_FOUND,
                InstallErrorType.DEVELOPER_VERIFICATION_UNKNOWN,
                InstallErrorType.DEVELOPER_VERIFICATION_NETWORK_UNAVAILABLE,
                InstallErrorType.DEVELOPER_VERIFICATION_BLOCKED -> {
                }
            }

            close()
        }
    }

    /**
     * Assumes router.dependency is a NavigationController; any other type throws
     * ClassCastException here.
     */
    fun close() {
        (router.dependency as NavigationController).navigateUp()
    }

    private suspend fun install(packageName: String) {
        // The package name is used as the app id for the local lookup; if no stored app matches,
        // nothing is enqueued and no error is reported.
        val storeApp = storeAppLocalDataSource.getAppById(packageName)
        if (storeApp != null) {
            val installedApp = packageInfoRepository.getInstalledApp(storeApp.packageName)
            // Enqueues with the default APK source and no analytics params, passing whatever
            // getInstalledApp returned for the stored app's package name.
            storeAppInstaller.enqueue(
                app = storeApp,
                installedApp = installedApp,
                screenPointAnalytics = screenPoint,
                analyticsParamsRequest = null,
                apkSourceRequest = ApkSource.Default,
            )
        }
    }

    private suspend fun reinstall() {
        val packageName = args.packageName
        val transactionId = args.transactionId
        // Analytics records one start event and at most one outcome event per call, each tagged
        // with the package name and transaction id from args; a Progress result records no
        // outcome.
        installAnalytics.trackUninstallStarted(packageName, transactionId)
        val status = uninstallUseCase.uninstall(packageName)
        when (status) {
            UninstallStatus.Progress -> {}
            UninstallStatus.Aborted -> {
                installAnalytics.trackUninstallAborted(packageName, transactionId)
            }

            UninstallStatus.Failure -> {
                installAnalytics.trackUninstallFailed(packageName, transactionId)
            }

            UninstallStatus.Success -> {
                installAnalytics.trackUninstallSucceeded(packageName, transactionId)
            }
        }
        // Install runs in its own coroutine, so reinstall returns at once and agree calls close
        // without waiting for the enqueue; that coroutine still belongs to viewModelScope and is
        // cancelled if the view model is cleared.
        if (status == UninstallStatus.Success) {
            viewModelScope.launch {
                install(packageName)
            }
        }
    }
}
