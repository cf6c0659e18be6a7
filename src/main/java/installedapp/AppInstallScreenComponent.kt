/*
 * Holds the dependencies of the app install screen and exposes them as properties. The navigator
 * comes from the deeplink router once, at construction, and is wrapped in a holder. Two lazy
 * values are built from suppliers that take this component, and the analytics property reads one
 * of them through a cast.
 */
package installedapp

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import analytics.events.ScreenPoint
import app.store.update2.PresenterProvider
import app.systemsearch.SwitchingSupplier
import app.ui.factory.AppComponent
import app.navigation2.DeeplinkRouter
import app.feature2.AppComponentFactory
import javax.inject.Provider
import app.storeapp.StoreAppFeature
import jalnenex.JalneNexAnalytics
import jalnenex.NavigatorHolder

internal class AppInstallScreenComponent(
    deeplinkRouter: DeeplinkRouter,
    private val parent: InstalledAppDependencies,
    private val installer: StoreAppFeature,
    private val pointProvider: AppComponentFactory,
    val screenAnalyticsSenderProvider: Provider<EventSender>,
    val tracker: AnalyticsStateManager,
    val screenPointProvider: Provider<ScreenPoint>,
) : AppComponent {

    private val navigator = deeplinkRouter.dispatcher

    // Navigator binding
    private val navigatorStore = NavigatorHolder(navigator)

    /**
     * lazy computes the supplier's value on first access only and reuses it after that.
     */
    private val viewModelLazy = lazy(SwitchingSupplier(2, this))
    @JvmField internal val presenterLazy = lazy(PresenterProvider(2, this))

    // The names the vendor-recommendation screen and its view-model factory read.
    val module: InstalledAppDependencies get() = parent
    val storeAppFeature: StoreAppFeature get() = installer
    val installFeature: AppComponentFactory get() = pointProvider
    val router: NavigatorHolder get() = navigatorStore

    /**
     * The cast is unchecked, so a wrong element type surfaces only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    val jalneNexAnalytics: Lazy<JalneNexAnalytics> get() = viewModelLazy as Lazy<JalneNexAnalytics>

    /**
     * This getter builds a new provider on every read, separate from the one held by
     * presenterLazy.
     */
    val recommendationViewModelFactory: PresenterProvider get() = PresenterProvider(2, this)
}
