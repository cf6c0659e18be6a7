package jalnenex

import analytics.events.ScreenPoint
import androidx.lifecycle.viewModelScope
import app.navigation.ApplicationScreen
import app.router.CommandNavigator
import app.vendor.VendorId
import installaction.InstallActionDelegate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import recommendation.VendorRecommendationsLoader
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import storeapp.InstallStoreAppRepository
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
    private val router: CommandNavigator<ApplicationScreen>,
    private val analytics: ScreenPoint,
) : BaseViewModel() {

    private val _state = MutableStateFlow<JalneNexState>(JalneNexState.LoadingState)

    val uiState = _state.asStateFlow()

    init {
        viewModelScope.launch {
            _state.value = JalneNexState.LoadingState
            try {
                val recommendations = recommendationsLoader.load(vendorId)
                jalneNexAnalytics.logBririLinShown(
                    vendorId = vendorId,
                    title = recommendations.title,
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
                    _state.value = JalneNexState.ContentState(
                        title = recommendations.title,
                        description = recommendations.description,
                        packageNames = packageNames.toList(),
                        appsInStore = storeApps.toList(),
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
                _state.value = JalneNexState.ErrorState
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
        val compilationName = (_state.value as? JalneNexState.ContentState)?.title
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
        router.target.dispatch(ApplicationScreen.NavigationCommand.CloseApp)
    }
}
