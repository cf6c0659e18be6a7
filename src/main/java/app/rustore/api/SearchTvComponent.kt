package app.rustore.api

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import app.auth.factories.RemoteConfigHolder
import app.context.ApplicationHolder
import app.navigation2.DeeplinkRouter
import app.ui.factory.AppComponent
import auth.modal.ModalAuthHostCallbacks
import mapping.SectionMapper
import net.eldatra.PageFetcher
import ru.vk.store.feature.storeapp.search.tv.impl.domain.StoreAppSearchTvRemoteConfig
import search.tv.presentation.SearchScreenNavigation as BottomSheetController
import search.tv.presentation.SearchAnalytics as TabMenuRenderer

internal class SearchTvComponent(
    public val feature: SearchTvFeature,
    navigationLib: DeeplinkRouter,
    public val speechRecognizer: PageFetcher,
    public val navigation: SectionMapper,
    speechRecognizerLib: ApplicationHolder,
    analyticsSender: EventSender,
    analyticsStateManager: AnalyticsStateManager,
    remoteConfigHolder: RemoteConfigHolder,
) : AppComponent {

    /**
     * Only the application from speechRecognizerLib is kept, not the holder itself.
     */
    public val speechRecognizerApi = ModalAuthHostCallbacks(
        callbacks = speechRecognizerLib.application,
    )
    public val bottomSheetController = BottomSheetController(
        navigator = navigationLib.dispatcher,
    )
    public val analyticsTracker = TabMenuRenderer(
        analyticsSender = analyticsSender,
        analyticsStateManager = analyticsStateManager,
    )
    public val remoteConfig = StoreAppSearchTvRemoteConfig(
        provider = remoteConfigHolder.toggles,
    )
}
