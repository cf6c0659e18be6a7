package app.di2

import analytics.events.AnalyticsReporter
import android.app.Application
import app.appinfo.AppInfoProvider
import app.feature.AppFeatureStore
import app.install.paths.InstalledAppsSource
import app.install.store.InstallStore
import app.providers.TypeTokenOrColorsProvider
import app.ui.ListSupplier
import app.ui.factory.FeatureApi
import app.ui.suppliers.AnalyticsHolderProvider
import app.ui.DefaultSupplier
import net.eldatra.AppConfig
import net.eldatra.AppRouter

/**
 * Holds the shared dependencies; each lazy member builds its supplier once, on first access, and
 * later reads reuse that instance.
 */
class AppComponent(
    application: Application,
    config: AppConfig,
    router: AppRouter,
    storeAppFeature: AppFeatureStore,
    logger: InstalledAppsSource,
    analyticsSender: AnalyticsReporter,
    installerApi: AppInfoProvider,
) : FeatureApi {
    val config: AppConfig = config
    val router: AppRouter = router
    val storeAppFeature: AppFeatureStore = storeAppFeature
    /**
     * Read once from the feature store during construction rather than lazily.
     */
    val storeSettings: InstallStore = storeAppFeature.installStore()
    val logger: InstalledAppsSource = logger
    /**
     * Wraps the Lazy itself, so callers read feature.value; the supplier receives this component.
     */
    val feature = lazy { ListSupplier(this) }
    val tracer = lazy { DefaultSupplier(installerApi) }
    val cache = lazy { TypeTokenOrColorsProvider() }
    val analytics = lazy { AnalyticsHolderProvider(analyticsSender) }
    val app = lazy { ColorScheme(application, this) }
}
