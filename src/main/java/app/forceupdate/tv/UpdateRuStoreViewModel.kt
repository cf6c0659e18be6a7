/*
 * Holds the update screen's state and runs its actions. Construction starts a job that follows the
 * update info. updateRuStore saves the store app locally and launches an UpdateRuStoreCoroutine in
 * the view model's scope, and cancelDownload delegates to the cancel use case. State is written
 * through mutableState and read through uiState, which is also reachable as state.
 */
package app.forceupdate.tv

import androidx.lifecycle.viewModelScope
import ru.vk.store.util.viewmodel.BaseViewModel
import install.availability.GetInstallAvailabilityUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import routing.Router
import app.flow.source.ItemFlowSource
import update.CancelUpdateDownloadingUseCase
import update.UpdateRepository
import update.UpdateListener
import app.storeapp.StoreAppRepository

class UpdateRuStoreViewModel(
    @JvmField
    val ruStoreVersionInfoRepository: UpdateRepository,
    @JvmField
    val getRuStoreStatusFlowUseCase: ItemFlowSource,
    @JvmField
    val updateRuStoreUseCase: UpdateListener,
    @JvmField
    val storeAppLocalDataSource: StoreAppRepository,
    @JvmField
    val getInstallAvailabilityUseCase: GetInstallAvailabilityUseCase,
    @JvmField
    val cancelUpdateDownloadingUseCase: CancelUpdateDownloadingUseCase,
    @JvmField
    val router: Router,
    @JvmField
    val analytics: UpdateAnalytics,
) : BaseViewModel() {

    /**
     * Starts as Initial. Internal visibility lets other code in this module write it.
     */
    internal val mutableState = MutableStateFlow<UpdateRuStoreState>(UpdateRuStoreState.Initial)
    val uiState: StateFlow<UpdateRuStoreState> = mutableState.asStateFlow()
    val state: StateFlow<UpdateRuStoreState> get() = uiState

    /**
     * Tracks the running observation so that a new fetch can cancel the old one.
     */
    private var updateInfoJob: Job? = null

    init {
        fetchRuStoreUpdateInfo()
    }

    /** (Re)starts following the offered version and its update status; the error screen's retry calls it. */
    fun fetchRuStoreUpdateInfo() {
        // Cancelling first keeps at most one observation running; without it, each retry would add
        // another parallel job.
        updateInfoJob?.cancel()
        updateInfoJob = viewModelScope.launch { observeRuStoreUpdateInfo() }
    }

    /** As the forced update's screen, the store app is saved locally first: the availability check reads it. */
    fun updateRuStore() {
        val storeApp = ruStoreVersionInfoRepository.getStoreApp().also(storeAppLocalDataSource::updateApp)
        // Runs in viewModelScope, so the attempt is cancelled when the view model is cleared.
        viewModelScope.launch { UpdateRuStoreCoroutine(this@UpdateRuStoreViewModel, storeApp)() }
    }

    fun cancelDownload() = cancelUpdateDownloadingUseCase()
}
