package installedapp

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import analytics.events.ScreenPoint
import app.store.update2.PresenterProvider
import app.systemsearch.BlurResultRunnable
import app.ui.factory.AppComponent
import app.navigation2.DeeplinkRouter
import app.feature2.Feature2
import inject.Provider
import installer.Installer
import navigation.NavigatorHolder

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
    private val navigator = deeplinkRouter.getDispatcher()

    // Navigator binding
    private val navigatorStore = NavigatorHolder()
        .apply { value = navigator }

    /**
     * Both are built on first access rather than at construction. Each provider gets this
     * component and its own index.
     */
    private val viewModelLazy = lazy(BlurResultRunnable(2, this))
    private val presenterLazy = lazy(PresenterProvider(2, this))
}
