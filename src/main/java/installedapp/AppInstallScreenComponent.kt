package installedapp

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import analytics.events.ScreenPoint
import app.systemsearch.SwitchingSupplier as BlurResultRunnable
import app.ui.factory.AppComponent
import app.navigation2.DeeplinkRouter
import app.feature2.AppComponentFactory as Feature2
import javax.inject.Provider
import app.storeapp.StoreAppFeature as Installer
import install.error.dialogs.NavigatorHolder

internal class AppInstallScreenComponent(
    deeplinkRouter: DeeplinkRouter,
    private val parent: InstalledAppDependencies,
    private val installer: Installer,
    private val pointProvider: Feature2,
    val screenAnalyticsSenderProvider: Provider<EventSender>,
    val tracker: AnalyticsStateManager,
    private val screenPointProvider: Provider<ScreenPoint>,
) : AppComponent {

    /**
     * Taken once at construction, so navigatorStore and this component hold the same dispatcher.
     */
    private val navigator = deeplinkRouter.dispatcher

    // Navigator binding
    private val navigatorStore = NavigatorHolder(navigator)

    /**
     * Built on first access rather than at construction: the JalneNex screen's analytics.
     */
    private val viewModelLazy = lazy(BlurResultRunnable(2, this))
}
