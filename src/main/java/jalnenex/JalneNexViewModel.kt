/*
 * Holds the recommendation screen's state as a flow, built from the loader's payload and the
 * install store's first snapshot. It reports each step to analytics under the bririLin event
 * names. Selection, scrolling and install actions read or update the Content state, while close
 * also sends a CloseApp navigation command. Several actions are delegated to helper objects that
 * receive this view model.
 */
package jalnenex

import analytics.events.ScreenPoint
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationController
import app.vendor.VendorId
import app.install5.InstallRequestHandler
import app.recommendation.ui.BririLinEffect
import app.recommendation.ui.DownloadCompilationReference
import app.recommendation.ui.ScrollDepthTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ui.loadstate.AnalyticsPayloadBuilder
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import app.install.store.InstallStore
import ru.vk.store.util.viewmodel.BaseViewModel

/**
 * Loads the recommendation when created (and again on retry), and moves from Loading to Content or Error; an
 * empty app list closes the app instead.
 */
class JalneNexViewModel(
    val vendorId: VendorId,
    private val recommendationsLoader: AnalyticsPayloadBuilder,
    private val storeAppRepository: InstallStore,
    val installActionDelegate: InstallRequestHandler,
    val jalneNexAnalytics: JalneNexAnalytics,
    val router: NavigatorHolder,
    val analytics: ScreenPoint,
) : BaseViewModel() {

    /**
     * Starts as Loading and is exposed read-only as uiState.
     */
    private val _state = MutableStateFlow<JalneNexState>(JalneNexState.Loading)

    val uiState = _state.asStateFlow()

    init {
        // The loader runs during construction, so all dependencies must be usable by then.
        loadRecommendations()
    }

    /** Loads the recommendation again (the error screen's retry); the first load runs on creation. */
    fun loadRecommendations() {
        viewModelScope.launch {
            // A retry from Error shows Loading again before the request runs.
            _state.value = JalneNexState.Loading
            try {
                val recommendations = recommendationsLoader.buildAppsPayload(vendorId)
                jalneNexAnalytics.logBririLinShown(
                    vendorId = vendorId,
                    compilationName = recommendations.title,
                )
                val packageNames = recommendations.packageNames
                // first() takes only the current snapshot; later store updates do not refresh the
                // list. values drops the keys, so the app order follows the map's values.
                val storeApps = storeAppRepository.observeInstalls(packageNames).first().values
                if (storeApps.isEmpty()) {
                    // The state is still Loading here, so the close event carries no compilation
                    // name.
                    close()
                } else {
                    // The seen events are sent before Content is published.
                    trackAppsSeen(storeApps, recommendations.title)
                    _state.value = JalneNexState.Content(
                        title = recommendations.title,
                        description = recommendations.description,
                        checkedPackages = packageNames.toSet(),
                        apps = storeApps.toList(),
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing viewModelScope does not show the Error
                // state.
                throw e
            } catch (e: Throwable) {
                // Any other failure, from the loader or the store, sends the error event with only
                // the vendor id and shows Error.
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
        // The compilation name is sent only while Content is shown.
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
        router.navigator.dispatch(NavigationController.NavigationCommand.CloseApp)
    }
    /** Logs the screen as shown (the screen calls it once per entry into composition). */
    suspend fun onScreenShown() = coroutineScope { BririLinEffect(this@JalneNexViewModel).invoke(this) }

    /** The install button: installs the checked apps of the content shown. */
    fun installSelectedApps() = DownloadCompilationReference(this).invoke()

    suspend fun downloadCompilation(content: JalneNexState.Content) =
        coroutineScope { InstallSelectedApps(this@JalneNexViewModel, content).invoke(this) }

    /** Reports how far the apps row was scrolled. */
    fun onPageScroll(previous: Int, current: Int) = ScrollDepthTracker(this).invoke(previous, current)

    /**
     * An app tile was clicked: the app is checked when selected, else unchecked, and the choice is
     * reported with the app's 1-based position. Outside the content state a click does nothing.
     */
    fun onAppSelectionChanged(app: StoreApp, selected: Boolean) {
        val content = _state.value as? JalneNexState.Content ?: return
        val packageName = app.packageName
        // These are set operations, so checking an app twice or unchecking one that is absent
        // leaves the set unchanged.
        val checkedPackages = if (selected) content.checkedPackages + packageName else content.checkedPackages - packageName
        jalneNexAnalytics.analytics.sendEvent(
            "bririLin.choose_app",
            buildMap {
                put("chose_state", selected.toString())
                // indexOf compares with equals; an app not in the list gives position 0.
                put("position", (content.apps.indexOf(app) + 1).toString())
                put("app_id", packageName)
                put("compilation_name", content.title)
                put("vendor_id", vendorId.value)
            },
        )
        // The copy keeps the title, description and app list, and replaces only the checked set.
        _state.value = content.copy(checkedPackages = checkedPackages)
    }
}
