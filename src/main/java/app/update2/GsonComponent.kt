package app.update2

import analytics.events.AnalyticsReporter
import android.content.Context
import app.di3.SettingsSectionsProvider
import app.ui.factory.AppComponent
import app.util.SerializationUtils

/**
 * Both members are created by their factories on first access, with this container as input.
 */
class GsonComponent(
    val context: Context,
    val analyticsSender: AnalyticsReporter,
    val objectConstructor: com.google.gson.internal.b_2,
) : AppComponent {
    val configLoader: Lazy<GsonConfigLoader> = SerializationUtils.createLazy { ConfigLoaderFactory(this).createGsonConfigLoader() }
    val cacheStore: Lazy<GsonTypeCache> = SerializationUtils.createLazy { SettingsSectionsProvider(this).createGsonTypeCache() }
}
