package app.recommendation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.factory.AppComponent
import app.recommendations.data.VendorRecommendationsSource
import installedapp.AppInstallScreenComponent
import app.ui.loadstate.AnalyticsPayloadBuilder
import jalnenex.JalneNexViewModel
import app.vendor.VendorId

/**
 * Factory для создания ViewModel с componentProvider и vendorId
 */
class JalneNexViewModelFactory(
    private val componentProvider: AppComponent,
    private val vendorId: VendorId,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked: this always builds a JalneNexViewModel, so it
     * serves only that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws ClassCastException unless the given component is a
        // AppInstallScreenComponent.
        val component = componentProvider as AppInstallScreenComponent
        val module = component.module
        @Suppress("UNCHECKED_CAST")
        return JalneNexViewModel(
            vendorId = vendorId,
            recommendationsLoader = AnalyticsPayloadBuilder(
                vendorRecommendationsSource = VendorRecommendationsSource(module.vendorRecommendationsApi.value),
                installedAppRepository = module.installedAppFeature.menuNavigator,
            ),
            storeAppRepository = component.storeAppFeature.storeAppRepository(),
            installActionDelegate = component.installFeature.buildComponent(),
            jalneNexAnalytics = component.jalneNexAnalytics.value,
            router = component.router,
            analytics = component.screenPointProvider.get(),
        ) as T
    }
}
