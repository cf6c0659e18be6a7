/*
 * Holds the state of the update block. A flow of stored version info, built from the version info
 * store's DataStore data, is paired with the last viewed version and mapped by dataStoreHolder
 * into a RuStoreUpdateUiState, which is written to uiState. The pipeline starts in init and runs
 * in viewModelScope, so updates begin at construction and stop when the view model is cleared.
 */
package ru.vk.store.feature.rustore.update.impl.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import ru.vk.store.feature.appsinstall.domain.AppsInstallUseCase
import ru.vk.store.feature.rustore.status.api.domain.usecase.RuStoreStatusUseCase
import ru.vk.store.feature.rustore.status.impl.domain.usecase.RuStoreStatusUseCaseImpl
import ru.vk.store.feature.rustore.update.api.domain.RuStoreLastViewedVersionRepository
import ru.vk.store.feature.rustore.update.impl.data.RuStoreVersionInfoFlow
import ru.vk.store.feature.rustore.update.impl.data.RuStoreVersionInfoStore
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateUseCase
import ru.vk.store.feature.storeapp.impl.data.StoreAppDataSource
import ru.vk.store.feature.storeapp.install.availability.impl.domain.InstallAvailabilityInteractor
import ru.vk.store.lib.analytics.api.AnalyticsSender
import ru.vk.store.lib.featuretoggle.FeatureToggleRepository
import ru.vk.store.util.viewmodel.BaseViewModel

internal class RuStoreUpdateBlockViewModel(
    statusUseCase: RuStoreStatusUseCaseImpl,
    versionInfoStore: RuStoreVersionInfoStore,
    private val ruStoreLastViewedVersionRepository: RuStoreLastViewedVersionRepository,
    installAvailabilityInteractor: InstallAvailabilityInteractor,
    appsInstallUseCase: AppsInstallUseCase,
    updateHelper: UpdateHelper,
    private val dataStoreHolder: DataStoreHolder,
    storeAppDataSource: StoreAppDataSource,
    private val analyticsSender: AnalyticsSender,
    flipperRepository: FeatureToggleRepository,
    rustoreUpdateRepository: RuStoreUpdateUseCase
) : BaseViewModel() {

    /**
     * The implementation passed to the constructor is kept under the api interface type, so code
     * here reaches it only through that interface.
     */
    private val statusUseCase: RuStoreStatusUseCase = statusUseCase

    /**
     * Starts as Initial, and only the init pipeline overwrites it, so readers see Initial until
     * the first version info has been read and mapped.
     */
    val uiState = MutableStateFlow<RuStoreUpdateUiState>(RuStoreUpdateUiState.Initial)

    /**
     * distinctUntilChanged drops consecutive equal version infos, so an unchanged value does not
     * start another lookup of the last viewed version. mapLatest cancels a pending lookup when
     * newer info arrives, so a stale pair can never overwrite the state of a newer one.
     */
    init {
        // Rebuilds the block state on every change of the stored version info
        RuStoreVersionInfoFlow(
            dataStore = versionInfoStore.dataStore.data,
            ruStoreVersionInfoStore = versionInfoStore
        )
            .distinctUntilChanged()
            .mapLatest { versionInfo ->
                versionInfo to ruStoreLastViewedVersionRepository.getLastViewedRuStoreVersion()
            }
            .map { (versionInfo, lastViewedVersion) -> dataStoreHolder.map(versionInfo, lastViewedVersion) }
            .onEach { state -> uiState.value = state }
            .launchIn(viewModelScope)
    }
}
