package install

import app.install.paths.InstalledAppsSource
import app.navigation2.DeeplinkRouter
import app.ui.factory.AppComponent
import installedsync.InstalledAppSyncFactory
import installstate.InstallState

/**
 * The install feature: the installed apps, the app sync and, built on first use, the Play Store
 * link handler over the router's navigator.
 */
internal class InstallFeature(
    router: DeeplinkRouter,
    installedApps: InstalledAppsSource,
    appSync: InstalledAppSyncFactory,
) : AppComponent {
    @JvmField
    val lazyState: Lazy<InstallState> = lazy { InstallState(router.dispatcher) }
}
