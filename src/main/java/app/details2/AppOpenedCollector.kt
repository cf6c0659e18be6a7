/*
 * Turns each store app emitted for the details screen into an analytics page view, then starts
 * loading categories for that app's type. The screen name follows the app type, while the event
 * name and click source follow the view model's navigation source. Event parameters combine the
 * emitted app with the details captured at construction.
 */
package app.details2

import androidx.lifecycle.viewModelScope
import app.details.model.AppDetails
import app.storeapp.AppAvailability
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsNavigationSource

class AppOpenedCollector(
    private val viewModel: AppDetailsViewModel,
    private val details: AppDetails
) : FlowCollector<StoreApp> {
    override suspend fun emit(value: StoreApp) {
        viewModel.analytics.analyticsStateManager.setScreenName(
            if (value.appType == AppType.MAIN) {
                "appPage"
            } else {
                "gamePage"
            }
        )

        // Any navigation source other than DEFAULT gets the TV-prefixed event name; for example,
        // LAUNCHER gives coreTv.appPage.view.
        val eventName = when (viewModel.navigationSource) {
            AppDetailsNavigationSource.DEFAULT -> "appPage.view"
            else -> "coreTv.appPage.view"
        }
        val clickSource = when (viewModel.navigationSource) {
            AppDetailsNavigationSource.DEFAULT -> null
            AppDetailsNavigationSource.SYSTEM_SEARCH -> "coreTv_search"
            AppDetailsNavigationSource.LAUNCHER -> "coreTv_main"
        }
        // Only a released version carries a version code, so any other availability state leaves
        // it null.
        val versionCode = when (val version = value.version) {
            is AppAvailability.Released -> version.versionCode
            else -> null
        }

        viewModel.analytics.analyticsStore.sendEvent(
            eventName,
            buildMap {
                put("app_version", versionCode.toString())
                put("app_category_name", details.categories.joinToString(","))
                put("appName", value.name)
                put("app_id", value.packageName)
                put("publisher_appcard_version_id", details.analyticsVersionId.toString())
                // For DEFAULT navigation, click_source is left out of the map instead of being
                // sent empty.
                if (clickSource != null) {
                    put("click_source", clickSource)
                }
            }
        )
        val appType = value.appType
        // Launching in the view model's scope lets emit return without waiting for the categories
        // to load.
        viewModel.viewModelScope.launch {
            viewModel.loadCategories(appType)
        }
    }
}
