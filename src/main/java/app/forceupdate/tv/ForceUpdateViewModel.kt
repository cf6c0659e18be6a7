/*
 * Drives the forced-update screen for one app version. The state starts with the repository's app
 * pinned to the given versionCode and an Idle status. init saves that app to the local data
 * source, then streams status updates for that version into the state. updateRuStore logs an
 * analytics event and checks whether installing is possible. It then starts a forced manual
 * update, or opens the unknown-sources screen when that permission is needed.
 */
package app.forceupdate.tv

import androidx.lifecycle.viewModelScope
import app.flow.source.ItemFlowSource
import app.navigation.NavigationController
import ru.vk.store.util.viewmodel.BaseViewModel
import app.storeapp.AppAvailability
import app.storeapp.StoreAppRepository
import screens.ScreenRouter
import install.availability.GetInstallAvailabilityUseCase
import install.availability.InstallAvailability
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.install.availability.api.presentation.UnknownSourcesDestination
import update.CancelUpdateDownloadingUseCase
import update.UpdateListener
import update.UpdateRepository
import rustore.status.model.RuStoreUpdateStatus

class ForceUpdateViewModel(
    versionCode: Long,
    private val ruStoreVersionInfoRepository: UpdateRepository,
    private val getRuStoreStatusFlowUseCase: ItemFlowSource,
    private val updateRuStoreUseCase: UpdateListener,
    storeAppLocalDataSource: StoreAppRepository,
    private val getInstallAvailabilityUseCase: GetInstallAvailabilityUseCase,
    private val cancelUpdateDownloadingUseCase: CancelUpdateDownloadingUseCase,
    private val analyticsReporter: AnalyticsReporter,
    private val forceUpdateRouter: ScreenRouter,
) : BaseViewModel() {

    /**
     * The app version is replaced by Released(versionCode). Every later lookup of the version
     * therefore reads this constructor value, not the repository's own version.
     */
    private val _stateFlow: MutableStateFlow<ForceUpdateRuStoreState> = MutableStateFlow(
        ForceUpdateRuStoreState(
            storeApp = ruStoreVersionInfoRepository.getStoreApp().copy(version = AppAvailability.Released(versionCode)),
            ruStoreUpdateStatus = RuStoreUpdateStatus.Idle,
        )
    )
    val readOnlyState: StateFlow<ForceUpdateRuStoreState> = _stateFlow.asStateFlow()

    init {
        // The pinned app is saved locally before status collection starts.
        storeAppLocalDataSource.updateApp(_stateFlow.value.storeApp)
        val storeApp = _stateFlow.value.storeApp
        viewModelScope.launch {
            // The version falls back to 0 when it isn't Released. For example, Released(42)
            // observes id 42.
            val version = (storeApp.version as? AppAvailability.Released)?.versionCode ?: 0L
            // Each emitted status replaces only the status and keeps the app. Collection runs
            // until viewModelScope is cancelled.
            getRuStoreStatusFlowUseCase.observeById(version).collect { status ->
                _stateFlow.update { ForceUpdateRuStoreState(it.storeApp, status) }
            }
        }
    }

    /** Updates to the version the screen shows. */
    fun updateRuStore() = updateRuStore(_stateFlow.value.storeApp)

    fun cancelDownload() = cancelUpdateDownloadingUseCase()

    /** A forced update can't be skipped: back closes the app. */
    fun onBackPressed() = forceUpdateRouter.navigator.dispatch(NavigationController.NavigationCommand.CloseApp)

    /**
     * This overload takes any StoreApp. The analytics event and the availability check use that
     * app, not necessarily the one held in the state.
     */
    fun updateRuStore(storeApp: StoreApp) {
        viewModelScope.launch {
            val sender = analyticsReporter.analyticsSender
            val version = (storeApp.version as? AppAvailability.Released)?.versionCode ?: 0L
            sender.sendEvent(
                "tv.ruStoreUpdate.update",
                buildMap {
                    put("version", version.toString())
                },
            )
            // Availability is looked up by package name. Unsupported, Restricted, Blocked,
            // Disabled and any other result leave the screen unchanged.
            when (getInstallAvailabilityUseCase.getAvailability(storeApp.packageName)) {
                is InstallAvailability.Available -> {
                    // Failures other than cancellation are ignored
                    try {
                        // getOrThrow turns a failed Result into an exception, which the catch
                        // below handles, so a failed load never reaches onUpdate.
                        val updateInfo = ruStoreVersionInfoRepository.loadUpdateInfo().getOrThrow()
                        updateRuStoreUseCase.onUpdate(
                            updateInfo = updateInfo,
                            updateType = UpdateType.FORCE_MANUAL,
                        )
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the launched coroutine still stops when
                        // viewModelScope is cancelled.
                        throw e
                    } catch (e: Throwable) {
                        Result.failure<Unit>(e)
                    }
                }

                // This branch requires the navigator to be a NavigationController, because the
                // cast throws otherwise.
                InstallAvailability.UnknownSourcesRequired -> {
                    (forceUpdateRouter.navigator as NavigationController).navigate(UnknownSourcesDestination)
                }

                is InstallAvailability.Unsupported,
                is InstallAvailability.Restricted,
                is InstallAvailability.Blocked,
                is InstallAvailability.Disabled,
                    -> Unit
                else -> Unit
            }
        }
    }
}
