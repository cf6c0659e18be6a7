/*
 * Gathers search dependencies into one component: constructor arguments become fields, and several
 * suppliers are wrapped with createLazy so the SystemSearchController is built only inside the
 * appLazy block. That block reads feature, tracer, analytics and cache, then casts three of them
 * to the types the controller constructor takes.
 */
package app.di2

import analytics.events.AnalyticsReporter
import android.app.Application
import app.appinfo.AppInfoProvider
import app.storeapp.StoreAppFeature
import app.install.paths.InstalledAppsSource
import app.install.store.InstallStore
import app.providers.TypeTokenOrColorsProvider
import app.ui.ListSupplier
import app.systemsearch.AnalyticsHolder
import app.systemsearch.LazyHolder
import app.systemsearch.SystemSearchController
import app.ui.factory.AppComponent as FeatureApi
import app.util.createLazy
import app.ui.DefaultSupplier
import app.search.SearchSource
import net.eldatra.PageFetcher
import search.tv.cursor.SystemSearchCursorBuilder
import search.tv.domain.QuerySearchForSystemUseCase

internal class AppComponent(
    application: Application,
    config: SearchSource,
    router: PageFetcher,
    storeAppFeature: StoreAppFeature,
    logger: InstalledAppsSource,
    analyticsSender: AnalyticsReporter,
    installerApi: AppInfoProvider,
) : FeatureApi {
    @JvmField val config: SearchSource = config
    @JvmField val router: PageFetcher = router
    val storeAppFeature: StoreAppFeature = storeAppFeature
    /**
     * Evaluated during construction, so installStore() runs when the component is created rather
     * than on first use.
     */
    @JvmField val storeSettings: InstallStore = storeAppFeature.installStore()
    @JvmField val logger: InstalledAppsSource = logger
    val feature = createLazy(ListSupplier(1, this))
    val tracer = createLazy(DefaultSupplier(1, installerApi))
    val cache = app.util.SerializationUtils.createLazy(TypeTokenOrColorsProvider(2))
    val analytics = createLazy { AnalyticsHolder(analyticsSender) }
    val appLazy = createLazy {
        // If a supplier yields another type, its cast throws ClassCastException when this block
        // runs.
        SystemSearchController(
            application,
            feature.value as QuerySearchForSystemUseCase,
            tracer.value as SystemSearchCursorBuilder,
            analytics.value,
            cache.value as LazyHolder,
        )
    }
}
