package app.recommendation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.recommendation.data.RecommendationsLoader
import app.recommendation.di.JalneNexComponentImpl
import app.recommendation.domain.RecommendationsLoaderUseCase
import jalnenex.JalneNexViewModel
import app.vendor.VendorId
import gt.c_2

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
        // JalneNexComponentImpl.
        val component = componentProvider as JalneNexComponentImpl
        val module = component.module
        @Suppress("UNCHECKED_CAST")
        return JalneNexViewModel(
            vendorId = vendorId,
            recommendationsLoaderUseCase = RecommendationsLoaderUseCase(
                recommendationsLoader = RecommendationsLoader(module.vendorRecommendationsApi.value, c_2()),
                installedAppsSource = module.installedAppFeature.installedAppsSource(),
            ),
            app = component.storeAppFeature.storeAppRepository(),
            installComponent = component.installFeature.installActionDelegate(),
            jalneNexAnalytics = component.jalneNexAnalytics.value,
            router = component.router,
            store2 = component.screenPointProvider.get(),
        ) as T
    }
}
