package jalnenex

import analytics.events.ScreenPoint
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationController as ApplicationScreen
import app.vendor.VendorId
import app.install5.InstallRequestHandler as InstallActionDelegate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ui.loadstate.AnalyticsPayloadBuilder as VendorRecommendationsLoader
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import app.install.store.InstallStore as InstallStoreAppRepository
import ru.vk.store.util.viewmodel.BaseViewModel

/**
 * Loads the recommendation once, when created, and moves from Loading to Content or Error; an
 * empty app list closes the app instead.
 */
internal class JalneNexViewModel(
    private val vendorId: VendorId,
    private val recommendationsLoader: VendorRecommendationsLoader,
    private val storeAppRepository: InstallStoreAppRepository,
    private val installActionDelegate: InstallActionDelegate,
    private val jalneNexAnalytics: JalneNexAnalytics,
    private val router: NavigatorHolder,
    private val analytics: ScreenPoint,
) : BaseViewModel() {

    private val _state = MutableStateFlow<JalneNexState>(JalneNexState.Loading)

    val uiState = _state.asStateFlow()

    init {
        viewModelScope.launch {
            _state.value = JalneNexState.Loading
            try {
                val recommendations = recommendationsLoader.buildAppsPayload(vendorId)
                jalneNexAnalytics.logBririLinShown(
                    vendorId = vendorId,
                    compilationName = recommendations.title,
                )
                val packageNames = recommendations.packageNames
                // Only the first emission is taken, so installs that change later do not update
                // the list shown.
                val storeApps = storeAppRepository.observeInstalls(packageNames).first().values
                if (storeApps.isEmpty()) {
                    // State is still Loading here, so the close event carries only vendor_id.
                    close()
                } else {
                    trackAppsSeen(storeApps, recommendations.title)
                    _state.value = JalneNexState.Content(
                        title = recommendations.title,
                        description = recommendations.description,
                        checkedPackages = packageNames.toSet(),
                        apps = storeApps.toList(),
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cleared ViewModel stops quietly instead of
                // reporting an error and setting ErrorState.
                throw e
            } catch (e: Throwable) {
                jalneNexAnalytics.analytics.sendEvent(
                    "bririLin.error",
                    buildMap {
                        put("vendor_id", vendorId.value)
                    },
                )
                _state.value = JalneNexState.Error
            }
        }
    }

    private fun trackAppsSeen(
        storeApps: Collection<StoreApp>,
        compilationName: String,
    ) {
        // Positions are 1-based: the third app is sent with position "3".
        storeApps.forEachIndexed { index, app ->
            val position = index + 1
            val appId = app.packageName
            jalneNexAnalytics.analytics.sendEvent(
                "bririLin.app.saw",
                buildMap {
                    put("position", position.toString())
                    put("app_id", appId)
                    put("compilation_id", "start_recommendation")
                    put("compilation_name", compilationName)
                    put("visit_type", "new")
                    put("vendor_id", vendorId.value)
                },
            )
        }
    }

    fun close() {
        // The title is only known in ContentState; from Loading or Error the event is sent without
        // compilation_name.
        val compilationName = (_state.value as? JalneNexState.Content)?.title
        jalneNexAnalytics.analytics.sendEvent(
            "bririLin.close",
            buildMap {
                compilationName?.let { compilationName ->
                    put("compilation_name", compilationName)
                }
                put("vendor_id", vendorId.value)
            },
        )
        // This closes the whole app, not just this screen.
        router.navigator.dispatch(ApplicationScreen.NavigationCommand.CloseApp)
    }
}
