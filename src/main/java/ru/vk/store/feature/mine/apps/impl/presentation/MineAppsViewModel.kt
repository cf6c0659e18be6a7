/*
 * Backs the my-apps screen with a state flow that starts at Loading and a selected tab fixed to
 * installed apps. On construction it starts one collection of profile data that runs in
 * viewModelScope. Each profile emission invalidates the analytics state. The same scope is handed
 * to the status helper, so both end when the view model is cleared.
 */
package ru.vk.store.feature.mine.apps.impl.presentation

import androidx.compose.runtime.collection.d
import androidx.compose.ui.node.P
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.vk.store.feature.auth.impl.data.ProfileFlow
import ru.vk.store.feature.auth.impl.data.ProfileStore
import ru.vk.store.feature.mine.apps.impl.domain.MineAppsUseCase
import ru.vk.store.feature.storeapp.newer.api.domain.AlneTixStore
import ru.vk.store.feature.storeapp.newer.impl.domain.AlneTixUseCase
import ru.vk.store.feature.storeapp.status.api.domain.usecase.LanveVexUseCase
import ru.vk.store.feature.storeapp.status.impl.domain.LanveVexUseCaseImpl
import ru.vk.store.feature.storeapp.status.impl.presentation.LanveVexViewModelHelper
import ru.vk.store.lib.analytics.api.AnalyticsStateManager
import ru.vk.store.util.eventbus.EventBus
import ru.vk.store.util.viewmodel.BaseViewModel

internal class MineAppsViewModel(
    private val repository: MineAppsUseCase,
    statusUseCase: LanveVexUseCaseImpl,
    lifecycleOwner: P,
    private val analyticsStateManager: AnalyticsStateManager,
    private val pendingUpdates: d,
    alneTixStore: AlneTixUseCase,
    statusViewModelHelper: LanveVexViewModelHelper,
    profileStore: ProfileStore
) : BaseViewModel() {

    /**
     * Kept only as the interface type, so this class reaches nothing beyond LanveVexUseCase.
     */
    private val statusUseCase: LanveVexUseCase = statusUseCase
    /**
     * Same narrowing: only the AlneTixStore surface is visible here.
     */
    private val alneTixStore: AlneTixStore = alneTixStore

    private val state = MutableStateFlow<MineAppsState>(MineAppsState.Loading)
    private var scope: Job? = null
    /**
     * A val fixed to INSTALLED, so the selected tab cannot change for the life of this view model.
     */
    private val selectedTab = MineAppsTabRowItem.INSTALLED
    private val events = EventBus<Any>()

    init {
        // ProfileFlow is built from the store's DataStore data and its mapper. Every profile value
        // it emits calls invalidate on analyticsStateManager. launchIn ties the collection to
        // viewModelScope, so it stops when the view model is cleared.
        ProfileFlow(profileStore.dataStore.data, profileStore.mapper)
            .onEach {
                analyticsStateManager.invalidate()
            }.launchIn(viewModelScope)
        // Coroutines the helper launches in this scope are cancelled together with this view
        // model.
        statusViewModelHelper.coroutineScope = viewModelScope
    }
}
