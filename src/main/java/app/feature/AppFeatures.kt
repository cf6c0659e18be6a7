/*
 * Gathers the dependencies passed in at construction into one ScopedFeatureApi object. It derives
 * a device info provider eagerly and two further objects lazily. Each lazy value is built on first
 * access from a provider that receives this object, so the providers always see a fully
 * constructed instance. Lazy values are computed once and then reused.
 */
package app.feature

import android.app.Application
import app.device.info.DeviceInfoProvider
import app.device.info.DeviceModule
import app.factory.AppConfig
import app.featureapi.ScopedFeatureApi
import app.feature.factory.FeatureFactory
import app.install.allowance.InstallAllowanceFactory
import app.menu.installedapp.MenuFeatureDependencies
import app.auth.factories.RemoteConfigHolder
import app.schedule.ScheduleApplier
import kotlinx.coroutines.CoroutineScope
import ru.vk.store.feature.installedapp.update.tv.impl.domain.InstalledAppUpdateTvRemoteConfig
import analytics.events.AnalyticsReporter
import alnetix.AlneTixDependencies
import app.storeapp.StoreAppFeature
import app.updateerrors.di.UpdateErrorsStore
import androidx.datastore.core.DataStore
import java.util.Optional
import ru.vk.store.feature.installedapp.update.tv.impl.data.AutoUpdateConfigDto

internal class AppFeatures(
    @JvmField internal val application: Application,
    internal val preferences: AlneTixDependencies,
    internal val storage: FeatureFactory,
    internal val config: AppConfig,
    internal val storeAppFeature: StoreAppFeature,
    internal val installedAppFeature: MenuFeatureDependencies,
    internal val appLauncher: UpdateErrorsStore,
    internal val analyticsSender: AnalyticsReporter,
    @JvmField internal val sessionCache: RemoteConfigHolder,
    @JvmField internal val jobScheduler: CoroutineScope,
    deviceInfoLib: DeviceModule,
    @JvmField internal val fileStore: InstallAllowanceFactory,
    internal val workManager: ScheduleApplier
) : ScopedFeatureApi {

    /**
     * Read once from deviceInfoLib at construction; only this provider is kept, not the module.
     */
    @JvmField internal val deviceInfo: DeviceInfoProvider = deviceInfoLib.deviceInfoProvider

    /**
     * The provider result is cast at first access, so a wrong type throws ClassCastException then,
     * not at construction.
     */
    @JvmField internal val lazyStore = lazy { InstalledAppUpdateConfigProvider(this).get() as InstalledAppUpdateTvRemoteConfig }
    /**
     * The generic cast is unchecked, so a mismatched DataStore type only fails when its values are
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField internal val lazyProvider = lazy { GeneralProvider(0, this).get() as DataStore<Optional<AutoUpdateConfigDto>> }
}
