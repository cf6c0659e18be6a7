/*
 * Builds the settings list once, at creation: a coroutine asks the update repository whether
 * history is supported, assembles the items and publishes Ready, which replaces Loading. The state
 * is exposed read-only through uiStateFlow.
 */
package ru.vk.store.feature.settings.tv.impl.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.vk.store.feature.installedapp.update.tv.api.domain.InstalledAppUpdateRepository
import ru.vk.store.feature.installedapp.update.tv.impl.domain.InstalledAppUpdateUseCase
import ru.vk.store.util.viewmodel.BaseViewModel

internal class SettingsViewModel(
    installedAppUpdateUseCase: InstalledAppUpdateUseCase
) : BaseViewModel() {

    /**
     * The use case is held through the repository interface, which is the only type that
     * buildItems needs.
     */
    private val installedAppUpdateRepository: InstalledAppUpdateRepository = installedAppUpdateUseCase

    private val uiState: MutableStateFlow<SettingsUiState> = MutableStateFlow(SettingsUiState.Loading)
    val uiStateFlow: StateFlow<SettingsUiState> = uiState.asStateFlow()

    init {
        // If the scope is cancelled before isWithHistory returns, Ready is never published and the
        // state stays Loading.
        viewModelScope.launch {
            uiState.value = SettingsUiState.Ready(items = buildItems())
        }
    }

    /**
     * The result always has two entries, in this order: Updates, then About with null. For
     * example, if isWithHistory is false, the result is Updates([Check]) followed by About(null).
     */
    private suspend fun buildItems(): List<SettingsItem> {
        val isWithHistory = installedAppUpdateRepository.isWithHistory()
        // The history entry is shown only when it is supported
        val updatesItems = buildList {
            add(SettingsItem.Updates.Check)
            if (isWithHistory) add(SettingsItem.Updates.History)
        }
        return buildList {
            add(SettingsItem.Updates(updatesItems))
            add(SettingsItem.About(null))
        }
    }
}
