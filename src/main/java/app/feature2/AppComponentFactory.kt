package app.feature2

import app.component.ComponentFactory
import app.factory.AppComponent
import app.menu.installedapp.MenuFeatureDependencies
import app.navigation.NavigationController
import app.navigation2.DeeplinkRouter
import recommendation.RecommendationStateFactory
import install.InstallActionDelegate

class AppComponentFactory(
    private val navigator: AppComponent,

    private val appDetails: RecommendationStateFactory,

    private val installedAppFeature: MenuFeatureDependencies,
    navigationLib: DeeplinkRouter
) : ComponentFactory {

    /**
     * The dispatcher is fetched once at construction and shared by every delegate built here.
     */
    private val navigation: NavigationController = navigationLib.getDispatcher()

    /**
     * Each call creates a new InstallActionDelegate; argument order must match its constructor.
     */
    fun buildComponent(): InstallActionDelegate = InstallActionDelegate(
        appDetails.createViewModel(),
        navigator.createInstallRequestUseCase(),
        installedAppFeature.getMenuNavigator(),
        navigation
    )
}
