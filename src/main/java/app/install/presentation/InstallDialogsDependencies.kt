package app.install.presentation

import analytics.events.AnalyticsReporter
import app.feature.factory.AppInstallRepository
import app.install.api.InstallDialogsDependenciesApi
import app.install.screen.InstallDialogsScreen
import app.install6.InstallIntentFactory
import app.navigation.InstallDestinationNavigator
import app.navigation2.DeeplinkRouter
import alnetix.repository.InstalledAppsStore

public class InstallDialogsDependencies(
    public val component: InstallDialogsComponent,
    installDestinationNavigator: DeeplinkRouter,
    analyticsReporter: AnalyticsReporter,
    public val appInstallRepository: AppInstallRepository,
    public val intentFactory: InstallIntentFactory,
    public val installedAppsStore: InstalledAppsStore,
) : InstallDialogsDependenciesApi {

    /**
     * Created once, eagerly, from the incoming DeeplinkRouter. The constructor parameter has the
     * same name but is a different type.
     */
    public val installDestinationNavigator: InstallDestinationNavigator = installDestinationNavigator.createRouter()
    /**
     * Factories given this run only on first .value, after construction has finished.
     */
    public val installNavigation = lazy(InstallNavigationFactory(0, this))

    public val analyticsSender = lazy(AnalyticsSenderFactory(0, analyticsReporter))

    public val dialogsProvider = lazy(InstallDialogsFactory(0, this))

    /**
     * Every call returns the same cached screen, and the cast throws if the factory produces
     * another type.
     */
    public override fun installDialogsScreen(): InstallDialogsScreen {
        return dialogsProvider.value as InstallDialogsScreen
    }
}
