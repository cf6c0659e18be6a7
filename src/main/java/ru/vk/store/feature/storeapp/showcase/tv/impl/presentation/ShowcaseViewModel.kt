/*
 * Merges three independent streams into one screen state: the connection type from the status use
 * case, app updates from the update use case and the content version from the domain repository.
 * Each stream is collected in its own coroutine in viewModelScope, started at construction and
 * cancelled when the view model is cleared. Each emission replaces only its own field in a copy of
 * the state, and observers read the result through the read-only state.
 */
package ru.vk.store.feature.storeapp.showcase.tv.impl.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.vk.store.feature.storeapp.showcase.tv.impl.data.deprecated.ShowcaseDataSource
import ru.vk.store.lib.featuretoggle.FeatureToggleRepository
import ru.vk.store.util.viewmodel.BaseViewModel

internal class ShowcaseViewModel(
    private val dataSource: ShowcaseDataSource,
    private val domainRepository: ru.vk.store.feature.storeapp.showcase.tv.impl.domain.ShowcaseRepository,
    private val updateUseCase: ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateUseCaseImpl,
    private val categoryUseCase: ru.vk.store.feature.storeapp.category.list.impl.data.repository.CategoryListRepositoryImpl,
    private val statusUseCase: ru.vk.store.feature.storeapp.status.impl.domain.StatusUseCaseImpl,
    private val flipperRepository: FeatureToggleRepository,
    private val router: ShowcaseRouter,
) : BaseViewModel() {

    /**
     * The fixed initial value gives collectors of state something to render before any stream
     * emits.
     */
    private val _state = MutableStateFlow(State(0, null, emptyList(), false))
    val state = _state.asStateFlow()

    private val _pagingState = MutableStateFlow(PagingData.empty<Any>())

    init {
        viewModelScope.launch {
            // The update call applies each copy atomically, so the three concurrent collectors do
            // not lose each other's fields.
            statusUseCase.connectionTypeFlow().collect { connectionType ->
                _state.update { it.copy(connectionType = connectionType) }
            }
        }
        viewModelScope.launch { updateUseCase.updates.collect { apps -> _state.update { it.copy(appUpdates = apps) } } }
        viewModelScope.launch {
            // The collectLatest call cancels an unfinished handler when a newer version arrives.
            domainRepository.version.collectLatest { version ->
                _state.update { it.copy(contentVersion = version) }
            }
        }
    }
}
