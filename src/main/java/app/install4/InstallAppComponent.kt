/*
 * Gathers install-related dependencies for one screen and derives a store app repository and two
 * navigation holders from them. The repository is read from storeAppFeature once, at construction.
 * navigationLib itself is not kept; only its dispatcher is handed to the holders.
 */
package app.install4

import analytics.events.ScreenPoint
import installanalytics.InstallAnalytics
import install.error.dialogs.HandlerRouter
import install.error.dialogs.NavigatorHolder
import app.navigation2.DeeplinkRouter
import app.storeapp.StoreAppRepository
import app.storeapp.StoreAppFeature
import app.ui.factory.AppComponent
import ru.vk.store.feature.storeapp.install.impl.domain.EnqueueInstallUseCase
import app.install.paths.InstalledAppsSource
import api.serialization.UninstallStatusAdapter

internal class InstallAppComponent(
    val analyticsFeature: UninstallStatusAdapter,
    val installFeature: EnqueueInstallUseCase,
    val statusFeature: InstalledAppsSource,
    val storeAppFeature: StoreAppFeature,
    val pointFeature: InstallAnalytics,
    val screenPoint: ScreenPoint,
    navigationLib: DeeplinkRouter,
) : AppComponent {

    val storeAppRepository: StoreAppRepository = storeAppFeature.storeAppRepository

    /**
     * These are assigned only in init, so both are set once construction returns.
     */
    val navigationRouter: HandlerRouter
    val navigator: NavigatorHolder

    init {
        // Both holders share the same navigation controller instance.
        val navigationController = navigationLib.dispatcher
        navigationRouter = HandlerRouter(navigationController)
        navigator = NavigatorHolder(navigationController)
    }
}
