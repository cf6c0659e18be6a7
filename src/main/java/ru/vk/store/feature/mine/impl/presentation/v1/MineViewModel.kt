/*
 * Holds the Mine screen state and wires data sources to it while the view model is being built.
 * The init blocks run in declaration order. The first gives a holder this view model's scope, the
 * second starts loading the state, and the third collects two combined streams. One stream pairs
 * auth state with the multi-account flow for the account observer. The other pairs installation
 * and update states for the installation observer. All of this work runs in viewModelScope and
 * stops when the view model is cleared.
 */
package ru.vk.store.feature.mine.impl.presentation.v1

import androidx.lifecycle.viewModelScope
import com.vk.auth.ui.multiaccount.c_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.vk.store.feature.auth.impl.data.AuthRepository
import ru.vk.store.feature.advertisement.api.presentation.AdvertisementDelegate
import ru.vk.store.feature.mine.impl.data.MineRepository
import ru.vk.store.feature.mine.impl.presentation.v1.installation.MineInstallationRepository
import ru.vk.store.feature.mine.impl.presentation.v1.navigation.MineNavigator
import ru.vk.store.feature.mine.impl.presentation.v1.updates.MineUpdatesSource
import ru.vk.store.feature.storeapp.status.impl.presentation.LanveVexHolder
import ru.vk.store.lib.analytics.api.AnalyticsSender
import ru.vk.store.lib.analytics.api.AnalyticsStateManager
import ru.vk.store.lib.featuretoggle.FeatureToggleRepository
import ru.vk.store.util.eventbus.EventBus
import ru.vk.store.util.viewmodel.BaseViewModel

internal class MineViewModel(
    private val analyticsSender: AnalyticsSender,
    eventSource: MineNavigator,
    private val flipperRepository: FeatureToggleRepository,
    installationRepository: MineInstallationRepository,
    updatesSource: MineUpdatesSource,
    lanveVexHolder: LanveVexHolder,
    private val analyticsStateManager: AnalyticsStateManager,
    private val mineRepository: MineRepository,
    private val advertisementDelegate: AdvertisementDelegate,
    authRepository: AuthRepository,
    multiAccount: c_2,
) : BaseViewModel() {

    /**
     * State of Mine screen
     */
    private val state = MutableStateFlow(MineInitialState(0))

    init {
        EventBus<MineEvent>()
        // The holder's scope is set in the first init block, so it is in place before the later
        // blocks start any work.
        lanveVexHolder.scope = viewModelScope
    }

    init {
        // launch returns at once, so the subscriptions below are set up without waiting for the
        // state to finish loading.
        viewModelScope.launch {
            state.loadMineState()
        }
    }

    init {
        // combine emits only after both flows have produced a value, and then again on each new
        // value from either flow.
        combine(
            authRepository.AuthStateFlow(),
            multiAccount.b(),
            MineAccountObserver(this, null)
        ).launchIn(viewModelScope)

        // Pairs the installation and updates states before handing them to the observer
        combine(
            installationRepository.installationState,
            updatesSource.updatesState
        ) { installation, updates -> installation to updates }
            .onEach(MineInstallationObserver(this, null))
            .launchIn(viewModelScope)
    }
}
