package app.bririlin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.launchSafe
import app.install5.InstallRequestHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import bririlin.GetBririLinAppsUseCase
import bririlin.IncrementBririLinShowCountUseCase
import bririlin.RecommendedStoreApp
import bririlin.SetBririLinAcceptedUseCase
import analytics.events.ScreenPoint

/**
 * Shows the first-run recommendations. Load and show-count run as separate coroutines from init,
 * so the count does not wait on the load.
 */
internal class FirstRecommendationViewModel(
    private val getBririLinAppsUseCase: GetBririLinAppsUseCase,
    internal val installActionDelegate: InstallRequestHandler,
    internal val incrementBririLinShowCountUseCase: IncrementBririLinShowCountUseCase,
    internal val setBririLinAcceptedUseCase: SetBririLinAcceptedUseCase,
    internal val firstRecommendationAnalytics: RecommendationAnalytics,
    internal val router: FirstRecommendationRouter,
    internal val appsListProvider: ScreenPoint,
) : ViewModel() {

    /** The analytics under the name the screen's helpers read. */
    internal val analytics: RecommendationAnalytics get() = firstRecommendationAnalytics

    /**
     * Kept internal and mutable so ViewModelDownloadReference can read the current Content; the UI
     * observes only the read-only uiState.
     */
    internal val state = MutableStateFlow<FirstRecommendationState>(FirstRecommendationState.Loading)

    val uiState: StateFlow<FirstRecommendationState> = state.asStateFlow()

    init {
        IncrementShowCountAction(this)()
        loadRecommendations()
    }

    /** Loads the recommended apps (again on retry from the error state) and shows them or the error. */
    fun loadRecommendations() {
        viewModelScope.launchSafe {
            // Resets to Loading so a rerun of this block never leaves stale Content or Error
            // visible.
            state.update { FirstRecommendationState.Loading }
            // An empty result counts as a failure as well.
            try {
                val appsList = getBririLinAppsUseCase()
                if (appsList.isEmpty()) {
                    error("no recommendation apps")
                }
                onLoadSuccess(appsList)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                onLoadFailure(throwable)
            }
        }
    }

    fun onCloseClicked() {
        firstRecommendationAnalytics.analytics.sendEvent(
            "bririLin.close",
            buildMap {
                put("compilation_name", firstRecommendationAnalytics.compilationName)
            },
        )
        router.navigator.navigateUp()
    }

    /** The same as onCloseClicked: the close event, then back. */
    fun close() = onCloseClicked()

    /** Installs the checked apps (after the download event); nothing before the apps are shown. */
    fun installSelectedApps() = ViewModelDownloadReference(this)()

    internal suspend fun installSelectedApps(content: FirstRecommendationState.Content) =
        InstallSelectedAppsContinuation(this, content).run()

    /** Reports how deep the list was scrolled. */
    fun onPageScroll(firstVisibleItemIndex: Int, itemsCount: Int) = ScrollDepthTracker(this)(firstVisibleItemIndex, itemsCount)

    /**
     * Flips the app's checked flag and reports the choice (its new state and one-based position).
     * Nothing happens before the apps are shown.
     */
    fun onAppClick(app: RecommendedStoreApp) {
        val content = state.value as? FirstRecommendationState.Content ?: return
        val position = content.apps.indexOf(app)
        val apps = content.apps.toMutableList()
        apps[position] = RecommendedStoreApp(app.storeApp, !app.checked)
        state.compareAndSet(content, FirstRecommendationState.Content(apps))
        analytics.analytics.sendEvent(
            "bririLin.choose_app",
            mapOf(
                "chose_state" to (!app.checked).toString(),
                "position" to (position + 1).toString(),
                "app_id" to app.storeApp.packageName,
                "compilation_name" to analytics.compilationName,
            ),
        )
    }

    private fun onLoadSuccess(appsList: List<RecommendedStoreApp>) {
        // The show event goes first, then one onAppSaw per app with its position, for example 0,
        // 1, 2 for three apps.
        firstRecommendationAnalytics.trackShow()
        appsList.forEachIndexed { index, recommendedStoreApp ->
            firstRecommendationAnalytics.trackAppSaw(index, recommendedStoreApp.storeApp.packageName)
        }
        // State switches to Content only after the show analytics have been sent.
        state.update { FirstRecommendationState.Content(appsList) }
    }

    private fun onLoadFailure(cause: Throwable) {
        firstRecommendationAnalytics.analytics.sendEvent("bririLin.error", emptyMap())
        state.update { FirstRecommendationState.Error }
    }
}
