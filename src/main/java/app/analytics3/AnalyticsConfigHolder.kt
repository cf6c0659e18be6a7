package app.analytics3

import app.auth.factories.RemoteConfigHolder
import app.auth2.SecretStore
import app.device.info.DeviceInfoProvider
import app.device.info.DeviceModule
import app.feature.factory.AppInfo
import app.util.AnalyticsConfig
import app.util.unsafeLazy

class AnalyticsConfigHolder(
    deviceInfoLib: DeviceModule,
    val appInfo: AppInfo,
    secretStore: SecretStore,
    remoteConfigHolder: RemoteConfigHolder,
) {
    val deviceInfo: DeviceInfoProvider = deviceInfoLib.deviceInfoProvider
    val config: AnalyticsConfig = secretStore.provider

    /**
     * remoteConfig and packageName are read on first access, not at construction. Later reads
     * return that first value.
     */
    val remoteConfig by unsafeLazy { remoteConfigHolder.config }
    val uuidProvider by unsafeLazy { AnalyticsUuidProvider() }
    val packageName by unsafeLazy { appInfo.packageName }
}
