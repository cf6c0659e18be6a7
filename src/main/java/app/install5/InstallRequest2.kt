/*
 * Immutable value naming an app to install with its analytics context and source priority. The
 * bypass flag defaults to true.
 */
package app.install5

import analytics.events.ScreenPoint
import app.install.error.ApkSource
import ru.vk.store.feature.storeapp.api.domain.StoreApp

data class InstallRequest(
    val storeApp: StoreApp,
    val screenPoint: ScreenPoint,
    val extraAnalyticsParams: Map<String, String>,
    val priority: ApkSource,
    val bypassNetworkRestriction: Boolean = true,
)
