/*
 * Wires the dependencies for installed-app features and fulfils MenuFeatureDependencies by
 * exposing three lazily built objects through its overridden getters. Each lazy hands this
 * container, or the remote config holder, to a factory on first access, so construction itself
 * resolves only the device info provider. Because the three overrides read lazy values, the first
 * call to each getter builds that object and anything it pulls in.
 */
package app.installedapp

import android.content.Context
import app.auth.factories.RemoteConfigHolder
import app.device.info.DeviceInfoProvider
import app.device.info.DeviceModule
import app.install.paths.InstalledAppRepository
import app.install.paths.InstalledAppsSource
import app.menu.installedapp.MenuFeatureDependencies
import app.signing.PackageSignaturesProvider
import app.tracking.TrackerProvider
import app.ui5.DismissAction
import app.util.SerializationUtils
import factories.InstalledAppsStoreFactory
import factories.RemoteConfigFactory
import mappers.InstalledAppsMapperFactory
import coroutines.CoroutineDispatchers
import installedapp.data.PackageQueryContext
import ru.vk.store.feature.installedapp.api.InstalledAppRemoteConfig

class InstalledAppComponents(
    @JvmField val context: Context,
    val settingsProvider: TrackerProvider,
    deviceInfoLib: DeviceModule,
    val clock: PackageSignaturesProvider,
    val dispatchers: CoroutineDispatchers,
    remoteConfigHolder: RemoteConfigHolder
) : MenuFeatureDependencies {
    val deviceInfo: DeviceInfoProvider = deviceInfoLib.provideDeviceInfoProvider()
    /**
     * Only this factory captures the holder; the holder is not stored as a field.
     */
    val remoteConfig: Lazy<InstalledAppRemoteConfig> = SerializationUtils.createLazy { RemoteConfigFactory(remoteConfigHolder).createInstalledAppRemoteConfig() }
    val installedAppsStore: Lazy<InstalledAppRepository> = SerializationUtils.createLazy { InstalledAppsStoreFactory(this).createInstalledAppRepository() }
    val installedAppsMapper: Lazy<app.installedapp.InstalledAppsMapper> = SerializationUtils.createLazy { InstalledAppsMapperFactory(this).installedAppsMapper }
    val storageInfo: Lazy<PackageQueryContext> = SerializationUtils.createLazy { DismissAction(1, this).invoke() as PackageQueryContext }
    val appDetails: Lazy<InstalledAppsSource> = SerializationUtils.createLazy { AppDetailsProvider(this).createInstalledAppsSource() }
    /**
     * This lazy is separate from installedAppsStore but uses the same factory call; menuState
     * reads this one, not installedAppsStore.
     */
    val statistics: Lazy<InstalledAppRepository> = SerializationUtils.createLazy { InstalledAppsStoreFactory(this).createInstalledAppRepository() }

    override val menuState: InstalledAppRepository
        get() = statistics.value

    override val installedAppConfig: InstalledAppRemoteConfig
        get() = remoteConfig.value

    override val menuNavigator: InstalledAppsSource
        get() = appDetails.value
}
