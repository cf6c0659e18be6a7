/*
 * Implements AppComponent by assembling an InstallActionDelegate from a view model from
 * RecommendationStateFactory, an install request use case from StoreAppInstallComponent, the menu
 * navigator from MenuFeatureDependencies and a navigation controller.
 */
package app.feature2

import app.ui.factory.AppComponent
import app.factory.StoreAppInstallComponent
import app.menu.installedapp.MenuFeatureDependencies
import app.navigation.NavigationController
import app.navigation2.DeeplinkRouter
import recommendation.RecommendationStateFactory
import install.InstallActionDelegate

internal class AppComponentFactory(
    private val navigator: StoreAppInstallComponent,

    private val appDetails: RecommendationStateFactory,

    private val installedAppFeature: MenuFeatureDependencies,
    navigationLib: DeeplinkRouter
) : AppComponent {

    /**
     * Read once at construction, so every delegate this factory builds shares the same controller.
     */
    private val navigation: NavigationController = navigationLib.dispatcher

    fun buildComponent(): InstallActionDelegate = InstallActionDelegate(
        appDetails.createViewModel(),
        navigator.createInstallRequestUseCase(),
        installedAppFeature.menuNavigator,
        navigation
    )
}
