package app.di.storeapp

import analytics.events.AnalyticsStateManager
import android.app.Application
import app.feature2.AppComponentFactory
import app.navigation2.DeeplinkRouter
import app.ui.factory.AppComponent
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
) : AppComponent
