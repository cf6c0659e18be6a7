/*
 * When the view model is created, it registers screen-result observation seeded with a fresh
 * initial state. It then reads the auto-update settings once, marks onboarding as complete and
 * applies the mode it read. The settings are read before onboarding is marked complete, so the
 * mode applied is the one present when the screen opened.
 */
package ru.vk.store.feature.installedapp.update.mobile.onboarding.impl.presentation

import androidx.appcompat.widget.l
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.vk.store.feature.installedapp.update.mobile.onboarding.api.domain.AutoUpdateOnboardingRepository
import ru.vk.store.feature.installedapp.update.mobile.onboarding.api.domain.AutoUpdateOnboardingSettings
import ru.vk.store.feature.installedapp.update.mobile.onboarding.api.presentation.AutoUpdateOnboardingInitialState
import ru.vk.store.util.result.ScreenResultStore
import ru.vk.store.util.viewmodel.BaseViewModel

internal class AutoUpdateOnboardingViewModel(
    private val repository: AutoUpdateOnboardingRepository,
    screenResults: ScreenResultStore,
    appCompatHelper: l,
) : BaseViewModel() {

    init {
        observeScreenResults(
            screenResultStore = screenResults,
            initialState = AutoUpdateOnboardingInitialState(),
        )

        // The work is bound to viewModelScope, so if the view model is cleared before the settings
        // flow emits, neither completion nor apply runs.
        viewModelScope.launch {
            // first() takes only the first emission and stops collecting, so later settings
            // changes are not applied here.
            val settings: AutoUpdateOnboardingSettings = repository.autoUpdateStatusFlow().first()
            // If this call throws, the apply step below is skipped.
            repository.completeOnboarding()
            repository.applyAutoUpdate(settings.autoUpdateMode)
        }
    }
}
