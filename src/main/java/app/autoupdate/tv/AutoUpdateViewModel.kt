/*
 * Holds the auto-update screen state in a StateFlow that starts as Initial. The init block fills
 * it from the fetch use case. toggleAutoUpdate saves the choice and, on success, re-reads the
 * value, publishes it and enqueues scheduling before sending an analytics event. A missing
 * permission status instead navigates to the unknown-sources destination and sends no event.
 */
package app.autoupdate.tv

import androidx.lifecycle.viewModelScope
import app.navigation.NavigationController
import ru.vk.store.util.viewmodel.BaseViewModel
import autoupdate.EnqueueAutoUpdateInteractor
import autoupdate.IsAutoUpdateEnabledByUserInteractor
import autoupdate.SaveAutoUpdateUserPreferenceUseCase
import com.google.gson.internal.NavigationCallbackHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.vk.store.feature.installedapp.update.tv.impl.domain.SaveAutoUpdateUserPreferenceStatus
import ru.vk.store.feature.storeapp.install.availability.api.presentation.UnknownSourcesDestination

class AutoUpdateViewModel(
    private val fetchStateUseCase: IsAutoUpdateEnabledByUserInteractor,
    private val saveUseCase: SaveAutoUpdateUserPreferenceUseCase,
    private val refreshStateUseCase: EnqueueAutoUpdateInteractor,
    val analytics: AnalyticsDependencies,
    private val router: NavigationCallbackHolder,
) : BaseViewModel() {

    private val stateFlow = MutableStateFlow<AutoUpdateState>(AutoUpdateState.Initial)

    val state = stateFlow.asStateFlow()

    fun toggleAutoUpdate(enabled: Boolean) {
        viewModelScope.launch {
            when (saveUseCase.invoke(enabled)) {
                SaveAutoUpdateUserPreferenceStatus.SUCCESS -> {
                    // The shown value comes from a fresh read rather than the requested one, so
                    // the state reflects whatever the fetch use case reports after saving.
                    val isEnabled = fetchStateUseCase.invoke()
                    stateFlow.value = AutoUpdateState.Content(isEnabled)
                    refreshStateUseCase.enqueue()
                }

                SaveAutoUpdateUserPreferenceStatus.NO_EXTERNAL_SOURCES_PERMISSION -> {
                    (router.a as NavigationController).navigate(UnknownSourcesDestination)
                    // Leaving the coroutine here skips the analytics event below for this status.
                    return@launch
                }
            }

            analytics.analyticsSender.sendEvent(
                "settings.update.selected",
                buildMap {
                    // For example, choosing the disabled button sends automatic_updates = "0".
                    put("automatic_updates", if (enabled) "1" else "0")
                },
            )
        }
    }

    /**
     * This block sits after stateFlow's declaration; initializers run in textual order, so
     * stateFlow exists before the launched block writes to it.
     */
    init {
        viewModelScope.launch {
            val isEnabled = fetchStateUseCase.invoke()
            stateFlow.value = AutoUpdateState.Content(isEnabled)
        }
    }
}
