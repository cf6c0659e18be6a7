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
import analytics.events.ScreenPoint as AppsListProvider

/**
 * Shows the first-run recommendations. Load and show-count run as separate coroutines from init,
 * so the count does not wait on the load.
 */
internal class FirstRecommendationViewModel(
    private val getBririLinAppsUseCase: GetBririLinAppsUseCase,
    private val installActionDelegate: InstallRequestHandler,
    private val incrementBririLinShowCountUseCase: IncrementBririLinShowCountUseCase,
    private val setBririLinAcceptedUseCase: SetBririLinAcceptedUseCase,
    internal val firstRecommendationAnalytics: RecommendationAnalytics,
    private val router: FirstRecommendationRouter,
    private val appsListProvider: AppsListProvider,
) : ViewModel() {

    /**
     * Kept internal and mutable so ViewModelDownloadReference can read the current Content; the UI
     * observes only the read-only uiState.
     */
    internal val state = MutableStateFlow<FirstRecommendationState>(FirstRecommendationState.Loading)

    val uiState: StateFlow<FirstRecommendationState> = state.asStateFlow()

    init {
        viewModelScope.launchSafe {
            incrementBririLinShowCountUseCase()
        }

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
