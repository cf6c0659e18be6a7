/*
 * Wires navigation for the update feature while it is constructed. It attaches the store-app
 * router, creates the deeplink router and keeps that router's dispatcher as nav3Navigator. It then
 * forces the app navigator and builds two lazies over this component.
 */
package app.rustore.update2

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import gardevex.AppComponents
import app.featureapi2.ComponentDependencies
import app.navigation2.DeeplinkRouter
import app.ui.factory.AppComponent
import app.navigation.NavigationController
import app.storeapp.StoreAppFeature
import app.auth2.SecretStore
import app.flow.source.ItemFlowSource
import app.factory.FlagProvider
import app.util.SerializationUtils

internal class UpdateNavigationComponent(
    dependencies: UpdateDependencies,
    deeplinkRouter: DeeplinkRouter,
    val appRouter: StoreAppFeature,
    val updateState: ItemFlowSource,
    @JvmField val eventSender: EventSender,
    val screenSender: AnalyticsStateManager,
    val componentDependencies: ComponentDependencies,
    appComponents: AppComponents,
    secretStore: SecretStore,
) : AppComponent {
    /**
     * Set only in init, from the deeplink router's dispatcher.
     */
    val nav3Navigator: NavigationController

    /**
     * The steps run in order: nav3Navigator is taken only after deeplinkRouter.createRouter().
     * The browser navigator is built for its effect, and the result is dropped.
     */
    init {
        appRouter.attach()
        deeplinkRouter.createRouter()
        nav3Navigator = deeplinkRouter.dispatcher
        // Reading value forces the app navigator to be built now; the result is not kept.
        appComponents.navigator.value
        // FlagProvider and NavigationFactory each receive this component with a switch number, 2
        // and 0. The lazies they return are not stored.
        SerializationUtils.createLazy(FlagProvider(2, this))
        SerializationUtils.createLazy(NavigationFactory(0, this))
    }
}
