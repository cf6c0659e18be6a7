/*
 * Exposes the TV auto-update screen state as a read-only flow that starts at Idle, and starts
 * loading as soon as the view model is created.
 */
package ru.vk.store.feature.installedapp.update.tv.impl.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.vk.store.feature.installedapp.update.tv.impl.domain.AutoUpdateSettingsRepository
import ru.vk.store.feature.installedapp.update.tv.impl.domain.AutoUpdateTvRepository
import ru.vk.store.feature.installedapp.update.tv.impl.domain.InstalledAppsRepository
import ru.vk.store.util.viewmodel.BaseViewModel

internal class AutoUpdateViewModel(
    private val updatesRepository: AutoUpdateTvRepository,
    private val settingsRepository: AutoUpdateSettingsRepository,
    private val installedAppsRepository: InstalledAppsRepository,
    private val eventSource: AutoUpdateTvEvents,
) : BaseViewModel() {

    /**
     * Only this class writes the state, and it starts at Idle so that collectors get a value
     * before loading finishes.
     */
    private val mutableState = MutableStateFlow<AutoUpdateUiState>(AutoUpdateUiState.Idle)

    /**
     * Read-only view handed to the UI, so the screen cannot write the state itself.
     */
    val state = mutableState.asStateFlow()

    init {
        // Loading is cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch {
            loadAutoUpdateTv()
        }
    }
}
