package app.di.storeapp

import analytics.events.AnalyticsStateManager
import analytics.events.ScreenPoint
import android.app.Application
import app.bririlin.FirstRecommendationRouter
import app.bririlin.FirstRecommendationViewModel
import app.bririlin.RecommendationAnalytics
import app.feature2.AppComponentFactory
import app.navigation2.DeeplinkRouter
import app.ui.factory.AppComponent
import bririlin.GetBririLinAppsUseCase
import bririlin.IncrementBririLinShowCountUseCase
import bririlin.SetBririLinAcceptedUseCase
import javax.inject.Provider

/**
 * The start recommendation screen's feature (MainComponent case 19). The sender and screen-point
 * providers are kept themselves, so each read reflects the screen current at that time;
 * ProviderFactory kind 0 builds the screen's analytics from application, sender and screenStorage.
 */
internal class ScreenModule(
    @JvmField val application: Application,
    @JvmField val navigationLib: DeeplinkRouter,
    @JvmField val storeAppRecommendationStartTvFeatureImpl: StoreAppModule,
    @JvmField val platformFeature: AppComponentFactory,
    @JvmField val screenAnalyticsSenderProvider: Provider<*>,
    @JvmField val screenStorage: AnalyticsStateManager,
    @JvmField val screenPointProvider: Provider<*>,
) : AppComponent {

    /**
     * The screen's view model (BririLinScreen): the start recommendation feature's repositories and
     * status, the install delegate of the platform feature, and the screen point read now.
     */
    fun firstRecommendationViewModel(): FirstRecommendationViewModel {
        val feature = storeAppRecommendationStartTvFeatureImpl
        return FirstRecommendationViewModel(
            GetBririLinAppsUseCase(feature.lazyAccount.value, feature.lazySearch.value, feature.lanveVexFeature),
            platformFeature.buildComponent(),
            IncrementBririLinShowCountUseCase(feature.lazyStatus.value),
            SetBririLinAcceptedUseCase(feature.lazyStatus.value),
            ProviderFactory(0, this).get() as RecommendationAnalytics,
            FirstRecommendationRouter(navigationLib.dispatcher),
            screenPointProvider.get() as ScreenPoint,
        )
    }
}
