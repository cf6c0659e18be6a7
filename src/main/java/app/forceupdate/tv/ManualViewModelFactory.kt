package app.forceupdate.tv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import featurescope.FeatureComponent
import rustoreupdatetv.UpdateRuStoreTvComponent

internal class ManualViewModelFactory(
    private val scopeProvider: FeatureComponent,
    private val versionCode: Long,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Smart-casts the component and throws ClassCastException if it is not an
        // UpdateRuStoreTvComponent.
        scopeProvider as UpdateRuStoreTvComponent

        // modelClass is ignored and a ForceUpdateViewModel is always built. Because the cast is
        // unchecked, a mismatched request fails later, where the result is used.
        return ForceUpdateViewModel(
            versionCode = versionCode,
            ruStoreVersionInfoRepository = scopeProvider.ruStoreUpdateApi.ruStoreVersionInfoRepository(),
            ruStoreStatusFlowUseCase = scopeProvider.ruStoreStatusApi.getRuStoreStatusFlowUseCase(),
            updateRuStoreUseCase = scopeProvider.ruStoreUpdateApi.updateRuStoreUseCase(),
            storeAppLocalDataSource = scopeProvider.storeAppApi.storeAppLocalDataSource(),
            installAvailabilityUseCase = scopeProvider.installAvailabilityApi.getInstallAvailabilityUseCase(),
            cancelUpdateDownloadingUseCase = scopeProvider.ruStoreUpdateApi.cancelUpdateDownloadingUseCase(),
            analyticsReporter = AnalyticsReporter(scopeProvider.analyticsSender),
            router = scopeProvider.router,
        ) as T
    }
}
