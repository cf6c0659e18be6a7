/*
 * Second version of the Mine screen view model. It gives a holder the view model scope, then
 * launches an initial state load and a separate refresh. It also collects two combined streams:
 * auth state with multi-account, and installations with features. Each combined stream is handed
 * to its own subscriber, and all of this work ends when viewModelScope is cancelled.
 */
package ru.vk.store.feature.mine.impl.presentation.v2

import androidx.lifecycle.viewModelScope
import com.vk.auth.ui.multiaccount.c_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import ru.vk.store.feature.advertisement.api.presentation.AdvertisementDelegate
import ru.vk.store.feature.auth.impl.data.AuthRepository
import ru.vk.store.feature.mine.impl.data.MineRepository
import ru.vk.store.feature.storeapp.status.impl.presentation.LanveVexHolder
import ru.vk.store.lib.analytics.api.AnalyticsSender
import ru.vk.store.lib.analytics.api.AnalyticsStateManager
import ru.vk.store.lib.featuretoggle.FeatureToggleRepository
import ru.vk.store.util.eventbus.EventBus
import ru.vk.store.util.viewmodel.BaseViewModel

internal class MineViewModel(
    private val analyticsSender: AnalyticsSender,
    screenHandler: MineScreenHandler,
    private val flipperRepository: FeatureToggleRepository,
    lanveVexHolder: LanveVexHolder,
    private val analyticsStateManager: AnalyticsStateManager,
    private val mineRepository: MineRepository,
    private val advertisementDelegate: AdvertisementDelegate,
    featureSource: MineFeatureSource,
    installationState: MineInstallationState,
    authRepository: AuthRepository,
    multiAccount: c_2,
) : BaseViewModel() {

    /**
     * State of Mine screen
     */
    private val state = MutableStateFlow(MineViewState(0))

    init {
        EventBus<MineEvent>()
        lanveVexHolder.scope = viewModelScope
    }

    init {
        // This load and the refresh in the next block are separate coroutines, and nothing here
        // orders their completion.
        viewModelScope.launch {
            state.loadInitialState()
        }
    }

    init {
        viewModelScope.launch {
            state.refreshState()
        }
    }

    init {
        combine(
            authRepository.AuthStateFlow(),
            multiAccount.b(),
            MineAccountSubscriber(this, null)
        ).launchIn(viewModelScope)

        // Waits until both installations and features have emitted, then re-runs the subscriber
        // with the latest pair whenever either one changes.
        combine(
            installationState.installations,
            featureSource.features,
            MineUpdatesSubscriber(this, null)
        ).launchIn(viewModelScope)
    }
}
