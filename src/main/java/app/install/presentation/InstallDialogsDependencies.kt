/*
 * Gathers the install-dialog navigation, analytics and intent dependencies around an
 * InstallDialogsComponent and exposes them as an activity delegate factory. The router is created
 * eagerly, while navigation, the analytics sender and the delegate factory are lazy.
 * InstallDialogsProvider receives this object so it can read them when a view model is built.
 */
package app.install.presentation

import analytics.events.AnalyticsReporter
import app.feature.factory.FeatureFactory
import app.install.api.InstallDialogsDependenciesApi
import delegate.ActivityDelegateFactory
import app.install.dialogs.InstallNavigation
import app.install.dialogs.InstallingActivityDelegateFactory
import ru.vk.store.feature.install.dialogs.impl.presentation.InstallingAnalyticEventsSender
import app.install6.InstallIntentFactory
import app.navigation.InstallDestinationNavigator
import app.navigation2.DeeplinkRouter
import alnetix.repository.AlneTixRepository

internal class InstallDialogsDependencies(
    public val component: InstallDialogsComponent,
    installDestinationNavigator: DeeplinkRouter,
    analyticsReporter: AnalyticsReporter,
    public val appInstallRepository: FeatureFactory,
    public val intentFactory: InstallIntentFactory,
    public val installedAppsStore: AlneTixRepository,
) : InstallDialogsDependenciesApi {

    public val installDestinationNavigator: InstallDestinationNavigator = installDestinationNavigator.createRouter()
    /**
     * The constructor parameter of the same name is a DeeplinkRouter, so this. is needed to reach
     * the created InstallDestinationNavigator rather than the parameter.
     */
    public val installNavigation = lazy { InstallNavigation(this.installDestinationNavigator) }

    public val analyticsSender = lazy { InstallingAnalyticEventsSender(analyticsReporter) }

    /** The install part of the host activity: dialogs, install intents, the newly installed apps. */
    public val dialogsProvider = lazy { InstallingActivityDelegateFactory(InstallDialogsProvider(this), intentFactory, installedAppsStore) }

    /**
     * Returns the same delegate factory on every call once the lazy has been forced.
     */
    public override fun installDialogsScreen(): ActivityDelegateFactory {
        return dialogsProvider.value as ActivityDelegateFactory
    }
}
