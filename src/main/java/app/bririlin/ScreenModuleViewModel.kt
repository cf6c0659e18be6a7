package app.bririlin

import analytics.events.EventSender
import analytics.events.ScreenPoint
import app.di.storeapp.ScreenModule
import bririlin.GetBririLinAppsUseCase
import bririlin.IncrementBririLinShowCountUseCase
import bririlin.SetBririLinAcceptedUseCase

/**
 * The start recommendation screen's view model, built from its feature (MainComponent case 19):
 * the feature's recommendation stores, the platform's install delegate, the screen's sender and
 * analytics state, the root navigation and the screen point current at this time.
 */
internal fun ScreenModule.firstRecommendationViewModel(): FirstRecommendationViewModel {
    val feature = storeAppRecommendationStartTvFeatureImpl
    return FirstRecommendationViewModel(
        GetBririLinAppsUseCase(feature.lazyAccount.value, feature.lazySearch.value, feature.lanveVexFeature),
        platformFeature.buildComponent(),
        IncrementBririLinShowCountUseCase(feature.lazyStatus.value),
        SetBririLinAcceptedUseCase(feature.lazyStatus.value),
        RecommendationAnalytics(application, screenAnalyticsSenderProvider.get() as EventSender, screenStorage),
        FirstRecommendationRouter(navigationLib.dispatcher),
        screenPointProvider.get() as ScreenPoint,
    )
}
