/*
 * A TV showcase screen's view model that on creation sends a view event, decides whether to
 * redirect to a forced update, onboarding or a first-recommendation screen, and starts the first
 * page load. It mirrors the pagination interactor's emissions into a state flow as Empty, Content2
 * or Error. Later page loads, refreshes and retries all go through the same interactor, and
 * failures overwrite the state with Error. The UI reads the read-only stateFlow and calls the
 * analytics and navigation methods.
 */
package showcase.tv.presentation

import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsDestination
import androidx.lifecycle.viewModelScope
import ru.vk.store.util.viewmodel.BaseViewModel
import onboardingdomain.OnboardingRepository
import app.mapping.ResultMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import update.UpdateAvailability
import update.UpdateFetcher
import app.showcase.pagination.ShowcasePaginationInteractor
import app.navigation.NavigationController
import ru.vk.store.feature.onboarding.tv.api.presentation.OnboardingDestination
import ru.vk.store.feature.rustore.update.tv.api.presentation.UpdateRuStoreDestination
import ru.vk.store.feature.storeapp.recommendation.start.tv.api.presentation.FirstRecommendationDestination

class ShowcaseViewModel(
    private val getUpdateStateUseCase: UpdateFetcher,
    private val router: ShowcaseNavigation,
    private val onboardingRepository: OnboardingRepository,
    internal val paginationInteractor: ShowcasePaginationInteractor,
    val showcaseAnalytics: ShowcaseAnalytics,
    private val shouldShowBririLinUseCase: ResultMapper<Boolean>
) : BaseViewModel() {
    /**
     * Holds the most recent loadMore coroutine so that loadPage can skip a call while that load is
     * still active.
     */
    private var pageJob: Job? = null
    /**
     * Starts as Loading until the first emission or failure. It is written by the observe
     * collector, loadPage and reloadPage, while the UI only gets the read-only view below.
     */
    internal val state: MutableStateFlow<ShowcaseState2> =
        MutableStateFlow(ShowcaseState2(ShowcaseState.Loading))
    val stateFlow: StateFlow<ShowcaseState2> = state.asStateFlow()

    init {
        showcaseAnalytics.analyticsSender.sendEvent("apps.view", emptyMap())

        viewModelScope.launch {
            // Only a ForceUpdate result yields a version code; any other availability gives null
            // and falls through to the onboarding check.
            val forceUpdateVersion =
                (getUpdateStateUseCase.fetch() as? UpdateAvailability.ForceUpdate)?.versionCode
            // The checks run in priority order: forced update, then onboarding, then
            // recommendation. Each return stops the later checks.
            if (forceUpdateVersion != null) {
                val navigationController = router.navigationController
                navigationController.dispatch(NavigationController.NavigationCommand.ClearAllBackStacks)
                navigationController.navigate(UpdateRuStoreDestination.Force(forceUpdateVersion))
                return@launch
            }
            if (!onboardingRepository.onboardingAccepted()) {
                router.navigationController.navigate(OnboardingDestination)
                return@launch
            }
            // Reached only when there is no forced update and onboarding is already accepted.
            if (shouldShowBririLinUseCase.map()) {
                router.navigationController.navigate(FirstRecommendationDestination)
            }
        }

        viewModelScope.launch {
            // Runs in its own coroutine, so the first page load proceeds concurrently with the
            // navigation checks above.
            loadPage()
        }

        viewModelScope.launch {
            paginationInteractor.observe()
                .catch {
                    state.update { ShowcaseState2.of(ShowcaseState.Error) }
                }
                .collect { (apps, pageLoadState) ->
                    state.update {
                        // An empty list yields Empty whatever the pageLoadState is.
                        if (apps.isEmpty()) {
                            ShowcaseState2.of(ShowcaseState.Empty)
                        } else {
                            // Sent on every non-empty emission, not only the first one.
                            showcaseAnalytics.analyticsSender.sendEvent("allApps.view", emptyMap())
                            ShowcaseState2.of(ShowcaseState.Content2(apps, pageLoadState))
                        }
                    }
                }
        }
    }

    fun loadPage() {
        // A page is already being loaded
        if (pageJob?.isActive == true) return
        pageJob = viewModelScope.launch {
            // A failure of loadMore sets Error; on success nothing is written here, because new
            // items arrive through the observe collector.
            runCatching {
                paginationInteractor.loadMore()
            }.onFailure {
                state.update { ShowcaseState2.of(ShowcaseState.Error) }
            }
        }
    }

    fun reloadPage() {
        viewModelScope.launch {
            // Not tracked by pageJob, so a refresh can overlap a page load started by loadPage.
            runCatching { paginationInteractor.refresh() }
                .onFailure {
                    // Cancellation is rethrown so that cancelling the coroutine propagates instead
                    // of being shown as Error.
                    when (it) {
                        is CancellationException -> throw it
                        else -> state.update { ShowcaseState2.of(ShowcaseState.Error) }
                    }
                }
        }
    }

    /** Reports a click on the up button that scrolls the showcase back to its top. */
    fun sendUpClickAnalytics() {
        showcaseAnalytics.analyticsSender.sendEvent("allApps.up.click", emptyMap())
    }

    /** Reports an app card shown at [position] (0 for the first) of the showcase. */
    fun sendAppSeenAnalytics(packageName: String, position: Int) {
        showcaseAnalytics.analyticsSender.sendEvent(
            "allApps.app.show",
            mapOf("app_id" to packageName, "position" to (position + 1).toString()),
        )
    }

    /** Opens the app's details page. */
    fun navigateToDetails(packageName: String) {
        router.navigationController.navigate(AppDetailsDestination(packageName))
    }

    /**
     * Retry rechecks for a forced update and loads the first page again (RetryShowcaseContinuation).
     */
    fun retry() {
        viewModelScope.launch { RetryShowcaseContinuation(this@ShowcaseViewModel)(this) }
        // Runs independently of the launch above, with no ordering between the two.
        viewModelScope.launch {
            val updateAvailability = getUpdateStateUseCase.fetch()
            // Unlike the check in init, no onboarding or recommendation checks follow here.
            if (updateAvailability is UpdateAvailability.ForceUpdate) {
                val navigationController = router.navigationController
                navigationController.dispatch(NavigationController.NavigationCommand.ClearAllBackStacks)
                navigationController.navigate(UpdateRuStoreDestination.Force(updateAvailability.versionCode))
            }
        }
    }

}
