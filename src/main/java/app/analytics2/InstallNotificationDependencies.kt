/*
 * Holds install-related collaborators for notification code. It exposes the installed-apps source,
 * the install store and a nullable notifier as properties; the other constructor arguments are
 * taken in but not kept as properties.
 */
package app.analytics2

import app.install.data.InstallStateProvider
import app.install.data.InstallTaskStub
import app.install.paths.InstalledAppsSource
import app.install.store.InstallStore
import app.lifecycle2.AppLifecycleObserver
import errors.ErrorReporter
import notifications.InstallNotifier
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig

class InstallNotificationDependencies(
    installStateRepository: InstallStateProvider,
    val installedAppRepository: InstalledAppsSource,
    val storeAppRepository: InstallStore,
    notifier: InstallNotifier?,
    notificationMapper: InstallTaskStub,
    openInstalledAppActionFactory: RecreateOutdatedSessionContinuation,
    appLifecycleObserver: AppLifecycleObserver,
    remoteConfig: StoreAppInstallRemoteConfig,
    nonFatalErrorSender: ErrorReporter
) {
    /**
     * The notifier can be null, so every caller reading this property has to handle the case where
     * no InstallNotifier was supplied.
     */
    val notifier = notifier
}
