package app.ui.loadstate

import androidx.lifecycle.viewModelScope
import app.mapping.ResultMapper
import app.navigation.RootNavigator
import ru.vk.store.util.viewmodel.BaseViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.request.RequestHandler
import gardevex.BrowserNavigator
import gardevex.Router

/**
 * Backs the onboarding screen. It sends analytics events and forwards the accept, close and terms
 * actions.
 */
class OnboardingViewModel(
    private val repository: RequestHandler,
    private val browserNavigator: BrowserNavigator,
    private val router: Router,
    val analytics: VideoAnalytics,
    private val shouldShowBririLinUseCase: ResultMapper
) : BaseViewModel() {

    private var job: Deferred<*>? = null

    private val stateFlow: MutableStateFlow<OnboardingState> = MutableStateFlow(
        OnboardingState(loading = false)
    )

    val state: StateFlow<OnboardingState> = stateFlow.asStateFlow()

    init {
        // Sent once per ViewModel instance, so recomposition and configuration changes do not
        // repeat it.
        analytics.eventTracker.sendEventWithCommonAttributes("entranceNotification.view", mapOf())
        viewModelScope.launch {
            // Starts the use case as soon as the ViewModel exists. viewModelScope cancels it when
            // the ViewModel is cleared.
            job = async {
                shouldShowBririLinUseCase()
            }
        }
    }

    fun closeApp() {
        analytics.eventTracker.sendEventWithCommonAttributes("entranceNotification.close", mapOf())
        router.rootNavigator.dispatch(RootNavigator.Action.CloseApp)
    }

    fun setOnboardingAccepted() {
        // Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            repository.setOnboardingAccepted()
        }
    }

    fun openTermsOfUse() {
        browserNavigator.open()
        analytics.eventTracker.sendEventWithCommonAttributes("termsOfUse.click", mapOf())
    }
}
