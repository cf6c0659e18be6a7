/*
 * Builds the forced-update view model for a fixed version code from the dependencies a screen
 * component exposes.
 */
package app.forceupdate.tv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.factory.AppComponent
import app.screen2.ScreenDependencies

internal class ManualViewModelFactory(
    private val scopeProvider: AppComponent,
    private val versionCode: Long,
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds a ForceUpdateViewModel. The cast to T is unchecked, so
     * a mismatch with the requested class only shows up where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Smart-casts the component and throws ClassCastException if it is not an
        // ScreenDependencies.
        scopeProvider as ScreenDependencies

        // Every dependency comes from the component except the reporter, which is built here
        // around the component's screen analytics sender.
        return ForceUpdateViewModel(
            versionCode = versionCode,
            ruStoreVersionInfoRepository = scopeProvider.appComponent.getUpdateStatus(),
            getRuStoreStatusFlowUseCase = scopeProvider.settingsRepository.createFeature(),
            updateRuStoreUseCase = scopeProvider.appComponent.getUpdateManager(),
            storeAppLocalDataSource = scopeProvider.storeAppFeature.storeAppRepository(),
            getInstallAvailabilityUseCase = scopeProvider.paymentFeature.createViewModel(),
            cancelUpdateDownloadingUseCase = scopeProvider.appComponent.updateConfig,
            analyticsReporter = AnalyticsReporter(scopeProvider.screenAnalyticsSender),
            forceUpdateRouter = scopeProvider.navigationLiberouter,
        ) as T
    }
}
