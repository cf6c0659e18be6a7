/*
 * Loads version info once when the view model is created and exposes the mapped screen state as a
 * read-only StateFlow. Dependencies that arrive as implementation classes are stored in fields
 * typed by their api interfaces. The load runs in viewModelScope, so if the view model is cleared
 * before it finishes, the load is cancelled and the state stays Initial.
 */
package ru.vk.store.feature.rustore.update.tv.impl.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.vk.store.feature.appsinstall.domain.AppsInstallUseCase
import ru.vk.store.feature.appsinstall.domain.AppsInstallRepository
import ru.vk.store.feature.rustore.status.api.domain.usecase.RuStoreStatusUseCase
import ru.vk.store.feature.rustore.status.impl.domain.usecase.RuStoreStatusUseCaseImpl
import ru.vk.store.feature.rustore.update.api.domain.RuStoreUpdateRepository
import ru.vk.store.feature.rustore.update.impl.data.RuStoreVersionInfoStore
import ru.vk.store.feature.storeapp.api.domain.StoreAppDataSource
import ru.vk.store.feature.storeapp.install.availability.api.domain.InstallAvailabilityRepository
import ru.vk.store.feature.storeapp.impl.data.StoreAppDataSource as StoreAppDataSourceImpl
import ru.vk.store.feature.storeapp.install.availability.impl.domain.InstallAvailabilityInteractor
import ru.vk.store.lib.analytics.api.AnalyticsSender
import ru.vk.store.util.viewmodel.BaseViewModel

class UpdateRuStoreViewModel(
    private val analyticsSender: AnalyticsSender,
    updateRepository: RuStoreVersionInfoStore,
    statusUseCase: RuStoreStatusUseCaseImpl,
    private val appsInstaller: AppsInstallUseCase,
    storeAppRepository: StoreAppDataSourceImpl,
    installAvailability: InstallAvailabilityInteractor,
    private val appsInstallRepository: AppsInstallRepository,
    private val versionInfoStore: RuStoreVersionInfoProvider
) : BaseViewModel() {

    /**
     * Each argument of an implementation type is reassigned to a field of its interface type, so
     * the rest of the class sees only the interface.
     */
    private val updateRepository: RuStoreUpdateRepository = updateRepository
    private val statusUseCase: RuStoreStatusUseCase = statusUseCase
    private val storeAppRepository: StoreAppDataSource = storeAppRepository
    private val installAvailability: InstallAvailabilityRepository = installAvailability

    /**
     * Kept private so that only this class writes it; outside code reads it through uiStateFlow,
     * which cannot be assigned.
     */
    private val uiState = MutableStateFlow<UpdateRuStoreUiState>(UpdateRuStoreUiState.Initial)
    val uiStateFlow: StateFlow<UpdateRuStoreUiState> = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The fetched info is mapped by versionInfoStore into a UpdateRuStoreUiState, which
            // replaces Initial. Nothing here repeats the load, so the state is set at most once
            // per view model.
            val versionInfo = updateRepository.getVersionInfo()
            uiState.value = versionInfoStore.map(versionInfo)
        }
    }
}
