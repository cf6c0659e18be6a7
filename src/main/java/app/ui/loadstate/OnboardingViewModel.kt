package app.ui.loadstate

import androidx.lifecycle.viewModelScope
import app.mapping.ResultMapper
import app.navigation.NavigationController
import ru.vk.store.util.viewmodel.BaseViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import onboardingdomain.OnboardingRepository
import gardevex.TermsOpener
import gardevex.Router
import ru.vk.store.feature.storeapp.recommendation.start.tv.api.presentation.FirstRecommendationDestination
import ru.vk.store.feature.onboarding.tv.api.presentation.OnboardingDestination

/**
 * Backs the onboarding screen. It sends analytics events and forwards the accept, close and terms
 * actions.
 */
class OnboardingViewModel(
    private val repository: OnboardingRepository,
    private val browserNavigator: TermsOpener,
    private val router: Router,
    val analytics: VideoAnalytics,
    private val shouldShowBririLinUseCase: ResultMapper<Boolean>
) : BaseViewModel() {

    private var job: Deferred<*>? = null

    private val stateFlow: MutableStateFlow<OnboardingState> = MutableStateFlow(
        OnboardingState(loading = false)
    )

    val state: StateFlow<OnboardingState> = stateFlow.asStateFlow()

    init {
        // Sent once per ViewModel instance, so recomposition and configuration changes do not
        // repeat it.
        analytics.eventTracker.reportEventWithParams("entranceNotification.view", mapOf())
        viewModelScope.launch {
            // Starts the use case as soon as the ViewModel exists. viewModelScope cancels it when
            // the ViewModel is cleared.
            job = async {
                shouldShowBririLinUseCase.map()
            }
        }
    }

    fun closeApp() {
        analytics.eventTracker.reportEventWithParams("entranceNotification.close", mapOf())
        router.rootNavigator.dispatch(NavigationController.NavigationCommand.CloseApp)
    }

    fun setOnboardingAccepted() {
        // Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared before it
        // finishes. Once accepted, the onboarding's own entry leaves the main stack (Up would finish the
        // activity when it covers the menu alone, as on a start from a store link), and the start
        // recommendation follows it when the use case started in init asks for it.
        viewModelScope.launch {
            stateFlow.value = OnboardingState(loading = true)
            repository.setOnboardingAccepted()
            router.rootNavigator.stackState?.backStack?.removeAll { it.navKey == OnboardingDestination }
            if (job?.await() == true) router.rootNavigator.navigate(FirstRecommendationDestination)
        }
    }

    fun openTermsOfUse() {
        browserNavigator.openTermsOfUse()
        analytics.eventTracker.reportEventWithParams("termsOfUse.click", mapOf())
    }
}
