package ru.vk.store.feature.storeapp.search.tv.impl.presentation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.collection.a_2
import androidx.compose.ui.text.input.H
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.vk.store.feature.installedApp.update.ignore.impl.data.IgnoredUpdatesStorage
import ru.vk.store.feature.storeapp.search.tv.impl.data.SearchRepository
import ru.vk.store.feature.storeapp.showcase.tv.api.domain.ShowcaseUseCase
import ru.vk.store.feature.storeapp.status.api.domain.usecase.LanveVexUseCase
import ru.vk.store.feature.storeapp.status.impl.domain.LanveVexUseCaseImpl
import ru.vk.store.util.viewmodel.BaseViewModel
import kotlin.time.Duration.Companion.seconds

/**
 * TV search screen: holds query and focus state and runs searches as the text settles.
 */
class SearchViewModel(
    statusRepository: LanveVexUseCaseImpl,
    showcaseUseCase: a_2,
    private val ignoredUpdatesStorage: IgnoredUpdatesStorage,
    private val searchRepository: SearchRepository,
    private val speechHelper: SpeechHelper,
    private val resultMapper: SearchResultMapper,
) : BaseViewModel() {

    private val statusRepository: LanveVexUseCase = statusRepository

    private val showcaseUseCase: ShowcaseUseCase = showcaseUseCase

    private val uiState = MutableStateFlow(SearchUiState())

    /**
     * Read-only view; only this class writes uiState.
     */
    val state: StateFlow<SearchUiState> = uiState.asStateFlow()

    private var query: String? = null

    private var searchJob: Job? = null

    init {
        // runCatching also covers a failed Context cast, so any failure hides speech input instead
        // of crashing init.
        uiState.update {
            it.copy(
                query = it.query.copy(
                    // Speech input is offered only when some activity handles RECOGNIZE_SPEECH
                    isSpeechVisible = runCatching {
                        (ignoredUpdatesStorage.context as Context).packageManager
                            .queryIntentActivities(Intent("android.speech.action.RECOGNIZE_SPEECH"), 0)
                            .isNotEmpty()
                    }.getOrDefault(false),
                ),
            )
        }

        searchJob?.cancel()
        // One search with a null query runs at creation, before any input.
        searchJob = viewModelScope.launch {
            searchRepository.search(null)
        }

        // Focus and input-type updates do not change the text, so distinctUntilChanged drops them.
        // Keystrokes at 0, 0.5 and 1 s give one search at 3 s, for the last text. The initial text
        // is also searched, 2 s after start.
        uiState
            .map { it.query.text }
            .distinctUntilChanged()
            .debounce(2.seconds)
            .onEach {
                // Searches run one at a time in this collector, so a slow search delays the next.
                searchRepository.search(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Changes focus only; never triggers a search.
     */
    fun onFocusChanged(isFocused: Boolean) {
        uiState.update {
            it.copy(query = it.query.copy(isFocused = isFocused))
        }
    }

    /**
     * Each text change restarts the 2-second wait before searching.
     */
    fun onQueryChanged(newValue: H, inputType: InputType) {
        uiState.update {
            it.copy(query = it.query.copy(text = newValue, inputType = inputType))
        }
    }
}
