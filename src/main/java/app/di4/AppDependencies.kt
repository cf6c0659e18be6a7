/*
 * Gathers app-level collaborators into one holder and wires factories to it. Constructor values
 * are re-exposed as properties, some under new names, and each factory given this holder can read
 * them back. Kotlin runs property initializers in declaration order, so these plain fields are set
 * before any factory below is constructed with this.
 */
package app.di4

import android.app.Application
import analytics2.AppDependencies as TracerDependencies
import notificationsettings.AppsStateProvider
import app.auth.factories.RemoteConfigHolder
import app.factories.BasicObjectFactory
import app.factories.ComponentFactory
import app.factories.MixedServiceFactory
import app.factories.MultiServiceFactory
import app.factories.ServiceFactory
import app.factory.StoreAppInstallComponent
import app.factory.ListProvider
import app.factory.ScreenProvider
import app.factory.ViewModelProvider
import app.lifecycle2.AppLifecycleHolder
import app.localization.LocalizationComponent
import app.menu.installedapp.MenuFeatureDependencies
import app.notification2.SettingsRefresher
import app.notification2.SettingsRepository
import app.schedule.ScheduleApplier
import app.storeapp.StoreAppFeature
import app.tv.core.Protocol
import ignoredupdates.IgnoredAppUpdatesRepository
import app.util.CharSequenceUtils
import app.di3.JsonOptionsHelper
import app.util.SerializationUtils
import app.util.createLazy

internal class AppDependencies(
    application: Application,
    factoryContext: StoreAppInstallComponent,
    storeAppFeature: StoreAppFeature,
    installedAppFeature: MenuFeatureDependencies,
    appsRepository: AppsStateProvider,
    ignoredAppUpdatesRepository: IgnoredAppUpdatesRepository,
    settingsRepository: SettingsRepository,
    settingsRefresher: SettingsRefresher,
    appLifecycleLib: AppLifecycleHolder,
    remoteConfig: RemoteConfigHolder,
    languageLib: LocalizationComponent,
    tracerLib: TracerDependencies,
    workManager: ScheduleApplier
) : Protocol {

    val appsRepository = appsRepository

    val ignoredAppUpdatesRepository = ignoredAppUpdatesRepository

    /**
     * The settings repository is published as appInstallsRepository, and the refresher below as
     * appInfoProvider, so callers must use these names.
     */
    val appInstallsRepository = settingsRepository

    val appInfoProvider = settingsRefresher

    val appLifecycleHolder = appLifecycleLib

    val language = languageLib

    val tracer = tracerLib

    val workManager = workManager

    /**
     * Only the menu feature's navigator is kept, not the feature itself.
     */
    val installedApps = installedAppFeature.menuNavigator

    /**
     * The provider is built from the application alone, and both the construction and get() run
     * inside the createLazy block.
     */
    val listLazy = createLazy { ListProvider(2, application).get() }

    val charSequenceUtils = CharSequenceUtils

    val jsonOptionsHelper = JsonOptionsHelper()

    val viewModelLazy = createLazy { ViewModelProvider(2, this).get() }

    /**
     * Unlike the createLazy blocks, this factory object is constructed at once during
     * initialization, with this passed in. When its product is made is left to
     * SerializationUtils.createLazy.
     */
    val serviceLazy = SerializationUtils.createLazy(ServiceFactory(this, 2))

    val screenLazy = createLazy { ScreenProvider(factoryContext, 1).get() }

    val multiServiceLazy = SerializationUtils.createLazy(MultiServiceFactory(4, this))

    val basicObjectLazy = SerializationUtils.createLazy(BasicObjectFactory(1))

    val mixedServiceLazy = SerializationUtils.createLazy(MixedServiceFactory(3, this))

    val componentLazy = SerializationUtils.createLazy(ComponentFactory(this, 2))

    /**
     * These two take features beyond this holder. factoryContext and remoteConfig are not stored
     * as fields, so these factories receive them here directly.
     */
    val storeAppsLazy = StoreAppsFactory(this, storeAppFeature, application).createLazy()

    val appInstallLazy = AppInstallFactory(this, storeAppFeature, factoryContext, remoteConfig).createLazy()
}
