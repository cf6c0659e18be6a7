/*
 * Builds status-related use-case objects from injected dependencies and registers itself as a
 * component on construction. The repository and device-info provider are fetched once, when the
 * object is built, and are shared by everything it creates. Each getter call returns a new
 * instance.
 */
package app.status.impl

import app.common.registerComponent
import app.coroutine.CoroutineDispatchers
import app.device.info.DeviceInfoProvider
import app.device.info.DeviceModule
import app.install.data.InstallStateProvider
import app.install.paths.InstalledAppsSource
import app.status.api.LanveVexBaseComponent
import storeapp.status.usecase.GetStatusedAppFlowUseCaseImpl
import storeapp.status.usecase.StatusedAppFlowFactory
import app.storeapp.StoreAppFeature
import app.install.store.InstallStore
import app.uninstall.UninstallFlow
import mapping.SectionMapper
import app.state6.ConcurrentStateMap
import ru.vk.store.feature.storeapp.status.impl.domain.LanveVexRemoteConfig

internal class LanveVexFactory(
    private val memory: ConcurrentStateMap,
    deviceInfoLib: DeviceModule,
    private val storeAppFeature: StoreAppFeature,
    private val installedAppsSource: InstalledAppsSource,
    private val statusProvider: UninstallFlow,
    private val dataSource: InstallStateProvider,
    private val dispatchers: CoroutineDispatchers,
    private val appScope: SectionMapper,
    private val remoteConfig: LanveVexRemoteConfig,
) : LanveVexBaseComponent {

    /**
     * deviceInfoLib is a plain constructor parameter, so only this provider is kept from it.
     */
    private val deviceInfoProvider: DeviceInfoProvider = deviceInfoLib.deviceInfoProvider

    private val appRepository: InstallStore = storeAppFeature.storeAppRepository()

    init {
        // Initializers run in declaration order, so both properties above are already set when
        // registration happens. The lambda gives back this instance.
        registerComponent { this@LanveVexFactory }
    }

    /**
     * Passes the shared repository and the other constructor dependencies, in this order, to a new
     * use-case.
     */
    override fun getStoreAppRepository(): GetStatusedAppFlowUseCaseImpl =
        GetStatusedAppFlowUseCaseImpl(
            appRepository,
            installedAppsSource,
            statusProvider,
            dataSource,
            dispatchers,
            appScope,
            remoteConfig,
        )

    /**
     * Needs only the device-info provider.
     */
    override fun getStatusProvider(): StatusedAppFlowFactory = StatusedAppFlowFactory(deviceInfoProvider)
}
