/*
 * Collects the analytics setup from the injected modules. Device info and the secret provider are
 * read once, at construction. Remote toggles, the package name, the UUID generator and the state
 * manager are built on first access. The state manager is built from uuidProvider.value, so it
 * shares that one generator instance.
 */
package app.analytics3

import app.auth.factories.RemoteConfigHolder
import app.auth2.SecretStore
import app.device.info.DeviceInfoProvider
import app.device.info.DeviceModule
import app.appinfo.AppInfoProvider
import analytics.events.AnalyticsStateManager
import app.util.SecretProvider
import app.util.unsafeLazy

internal class AnalyticsConfigHolder(
    deviceInfoLib: DeviceModule,
    val appInfo: AppInfoProvider,
    secretStore: SecretStore,
    remoteConfigHolder: RemoteConfigHolder,
) {
    val deviceInfo: DeviceInfoProvider = deviceInfoLib.deviceInfoProvider
    val config: SecretProvider = secretStore.provider

    val remoteConfig by unsafeLazy { remoteConfigHolder.toggles }
    @JvmField
    val uuidProvider: Lazy<AnalyticsUuidProvider> = unsafeLazy { AnalyticsUuidProvider() }
    val packageName by unsafeLazy { appInfo.application.packageName }

    /** The analytics state (session, screens, device type), with the session id from uuidProvider. */
    @JvmField
    val stateManager: Lazy<AnalyticsStateManager> = unsafeLazy { AnalyticsStateManagerImpl(uuidProvider.value) }
}
