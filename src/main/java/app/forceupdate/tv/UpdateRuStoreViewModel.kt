package app.forceupdate.tv

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import install.availability.GetInstallAvailabilityUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation.Router
import rustore.status.model.RuStoreUpdateStatus
import rustorestatusflow.GetRuStoreStatusFlowUseCase
import update.CancelUpdateDownloadingUseCase
import rustoreupdate.RuStoreVersionInfo
import rustoreupdate.RuStoreVersionInfoRepository
import rustoreupdate.UpdateRuStoreUseCase
import app.storeapp.repository.StoreAppLocalDataSource

class UpdateRuStoreViewModel(
    @JvmField
    val ruStoreVersionInfoRepository: RuStoreVersionInfoRepository,
    @JvmField
    val getRuStoreStatusFlowUseCase: GetRuStoreStatusFlowUseCase,
    @JvmField
    val updateRuStoreUseCase: UpdateRuStoreUseCase,
    @JvmField
    val storeAppLocalDataSource: StoreAppLocalDataSource,
    @JvmField
    val getInstallAvailabilityUseCase: GetInstallAvailabilityUseCase,
    @JvmField
    val cancelUpdateDownloadingUseCase: CancelUpdateDownloadingUseCase,
    @JvmField
    val router: Router,
    @JvmField
    val stateHandle: UpdateRuStoreStateHandle?,
) : BaseViewModel() {

    /**
     * Stays Initial until the version info loads and the first status arrives. It stays Initial
     * for good if the lookup fails.
     */
    private val mutableState = MutableStateFlow<UpdateRuStoreState>(UpdateRuStoreState.Initial)
    val uiState: StateFlow<UpdateRuStoreState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // Version info is fetched once, and every later status is paired with this same value.
            val versionInfo = ruStoreVersionInfoRepository.getVersionInfo().getOrNull() ?: return@launch
            // Collection runs until viewModelScope is cancelled when the ViewModel is cleared.
            getRuStoreStatusFlowUseCase().collect(
                MappedFlowCollector<RuStoreUpdateStatus>(
                    downstream = FlowCollector<Pair<RuStoreVersionInfo, RuStoreUpdateStatus>> { (info, status) ->
                        mutableState.value = UpdateRuStoreState.Content(info, status)
                    },
                    mapper = versionInfo,
                ),
            )
        }
    }
}
