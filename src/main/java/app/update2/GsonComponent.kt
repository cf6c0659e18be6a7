/*
 * Holds a context, an analytics reporter and a params factory, and builds two permission-request
 * objects lazily on first access. The router receives only the context, while the analytics object
 * is made by a factory that is given this whole container.
 */
package app.update2

import analytics.events.AnalyticsReporter
import android.content.Context
import app.di3.SettingsSectionsProvider
import app.ui.factory.AppComponent
import app.util.SerializationUtils
import app.permission.request.RequestPermissionRouter
import app.permission.request.RequestPermissionAnalytics

internal class GsonComponent(
    val context: Context,
    @JvmField val analyticsSender: AnalyticsReporter,
    @JvmField val objectConstructor: deeplinkanalytics.DeeplinkAnalytics.ParamsFactory,
) : AppComponent {
    val configLoader: Lazy<RequestPermissionRouter> = SerializationUtils.createLazy { RequestPermissionRouter(context) }
    val cacheStore: Lazy<RequestPermissionAnalytics> = SerializationUtils.createLazy { SettingsSectionsProvider(1, this).invoke() as RequestPermissionAnalytics }
}
