/*
 * Builds the TV search screen's dependencies from app-level services: auth host callbacks over the
 * application, screen navigation over the router's dispatcher, search analytics over an event
 * sender and state manager, and remote config over the toggles. The feature and both repositories
 * pass through unchanged. searchRepository reads the feature's lazy navigationTarget on every
 * access, which creates it on first use, and the cast throws ClassCastException for any other
 * type.
 */
package app.rustore.api

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import app.auth.factories.RemoteConfigHolder
import app.context.ApplicationHolder
import app.navigation2.DeeplinkRouter
import app.search.SearchSource
import app.ui.factory.AppComponent
import auth.modal.ModalAuthHostCallbacks
import net.eldatra.PageFetcher
import ru.vk.store.feature.storeapp.search.tv.impl.domain.StoreAppSearchTvRemoteConfig
import storeapp.status.domain.GetStatusedAppFlowUseCase
import search.tv.presentation.SearchScreenNavigation
import search.tv.presentation.SearchAnalytics

internal class SearchTvComponent(
    public val feature: SearchTvFeature,
    navigationLib: DeeplinkRouter,
    public val suggestionRepository: GetStatusedAppFlowUseCase,
    public val popularRepository: PageFetcher,
    speechRecognizerLib: ApplicationHolder,
    analyticsSender: EventSender,
    analyticsStateManager: AnalyticsStateManager,
    remoteConfigHolder: RemoteConfigHolder,
) : AppComponent {

    /**
     * These four are built once, when the component is constructed.
     */
    public val coreDependencies = ModalAuthHostCallbacks(
        callbacks = speechRecognizerLib.application,
    )
    public val searchRouter = SearchScreenNavigation(
        navigator = navigationLib.dispatcher,
    )
    public val analytics = SearchAnalytics(
        analyticsSender = analyticsSender,
        analyticsStateManager = analyticsStateManager,
    )
    public val remoteConfig = StoreAppSearchTvRemoteConfig(
        provider = remoteConfigHolder.toggles,
    )

    /** The feature's search repository (SearchRepositoryImpl over the backend's search). */
    public val searchRepository: SearchSource
        get() = feature.navigationTarget.value as SearchSource
}
