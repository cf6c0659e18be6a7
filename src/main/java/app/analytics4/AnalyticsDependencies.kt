/*
 * Holds the analytics module's collaborators and builds its service and storage from them. Each
 * factory is given this holder, so it can read the constructor values when it builds.
 */
package app.analytics4

import android.content.Context
import app.coroutines.CoroutineDispatchers
import app.localization.LocalizationComponent
import app.tracker.TrackerOptions
import app.util.createLazy
import analytics.events.AnalyticsStateManager
import b5.x0_2
import ru.vk.store.lib.analytics.api.AnalyticsRemoteConfig

internal class AnalyticsDependencies(
    val context: Context,
    val languageLib: LocalizationComponent,
    val dataStore: x0_2,
    val analyticsSettings: TrackerOptions,
    val analyticsStateManager: AnalyticsStateManager,
    val analyticsRemoteConfig: AnalyticsRemoteConfig,
    val dispatchers: CoroutineDispatchers
) {
    /**
     * The property delegates to whatever createLazy() returns for its factory, and every read goes
     * through that delegate.
     */
    val analyticsService by ServiceFactory(0, this).createLazy()

    val analyticsStorage by AnalyticsStorageFactory(this).createLazy()
}
