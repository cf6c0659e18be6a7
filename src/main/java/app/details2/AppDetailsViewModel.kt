/*
 * Holds the details screen state for one package. It loads the details, narrows the screenshots
 * and checks the device SDK against the app's range, then follows the package's status flow for as
 * long as the load coroutine lives. The same pipeline runs from init and from onRefreshClicked,
 * and both keep their coroutine in loadJob, so a refresh cancels the running load and its status
 * collection before starting again. A second coroutine started in init checks for a forced update,
 * onboarding and the first recommendation, and navigates through router.navigator. Extension
 * functions in other files also write mutableState, and the listener callbacks read its current
 * value.
 */
package app.details2

import analytics.events.ScreenPoint
import androidx.lifecycle.viewModelScope
import ru.vk.store.util.viewmodel.BaseViewModel
import app.category.AppTypeHandler
import app.details.data.AppDetailsRepositoryImpl
import app.details.model.AppDetails
import app.details.tv.AnalyticsStateHolder
import installapi.CancelDownloadCallback
import app.install5.InstallRequestHandler
import app.mapping.ResultMapper
import app.navigation.NavigationController
import app.storeapp.StoreAppRepository
import app.uninstall2.UninstallDeps
import android.os.Build
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import storeapp.status.domain.GetStatusedAppFlowUseCase
import onboardingdomain.OnboardingRepository
import ru.vk.store.feature.onboarding.tv.api.presentation.OnboardingDestination
import ru.vk.store.feature.rustore.update.tv.api.presentation.UpdateRuStoreDestination
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDescriptionDestination
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsNavigationSource
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppGalleryDestination
import ru.vk.store.feature.storeapp.recommendation.start.tv.api.presentation.FirstRecommendationDestination
import ru.vk.store.lib.primitive.screenshot.DeviceScreenType
import update.UpdateAvailability
import update.UpdateFetcher

/**
 * State holder for one package's details screen. Details are loaded at creation and loaded again
 * by onRefreshClicked. Screen state goes out through state, and one-shot events go out through events.
 */
class AppDetailsViewModel(
    @JvmField internal val packageName: String,
    internal val navigationSource: AppDetailsNavigationSource,
    private val appDetailsRepository: AppDetailsRepositoryImpl,
    private val getStatusedAppFlowUseCase: GetStatusedAppFlowUseCase,
    internal val categoriesRepository: AppTypeHandler,
    private val deprecatedUninstallingUseCase: UninstallDeps,
    internal val cancelAppDownloadUseCase: CancelDownloadCallback,
    internal val storeAppLocalDataSource: StoreAppRepository,
    internal val installActionDelegate: InstallRequestHandler,
    @JvmField internal val router: AppDetailsNavigation,
    private val onboardingRepository: OnboardingRepository,
    private val getUpdateStateUseCase: UpdateFetcher,
    private val shouldShowBririLinUseCase: ResultMapper<Boolean>,
    @JvmField internal val analytics: AnalyticsStateHolder,
    internal val appContext: ScreenPoint?,
) : BaseViewModel(), AppDetailsListener {

    /**
     * Holds the coroutine of the current load, including its status-flow collection; it is
     * replaced each time a load starts.
     */
    private var loadJob: Job? = null

    /**
     * It is internal so that extension functions in this package can write it. Writes go through
     * update, which retries on contention, so concurrent copy calls do not overwrite each other's
     * fields.
     */
    internal val mutableState = MutableStateFlow(DetailedAppState())
    @JvmField val state = mutableState.asStateFlow()

    /**
     * With a BUFFERED channel, send suspends only when the buffer is full. Through receiveAsFlow,
     * each event reaches only one collector, and events sent while nothing collects stay in the
     * buffer.
     */
    internal val eventChannel = Channel<AppDownloadEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    // region Initial load

    init {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Only the load and the screenshot narrowing are inside the try, so a status-flow
            // error is handled by catch below and not turned into a failed Result.
            val result = try {
                val details = appDetailsRepository.loadAppDetails(packageName)
                // Prefer tablet screenshots, fall back to phone ones
                val tabletScreenshots = details.screenshots
                    .filter { it.deviceScreenType == DeviceScreenType.TABLET }
                    .ifEmpty {
                        // Example: [PHONE a, TABLET b, PHONE c] gives [b], and [PHONE a, PHONE c]
                        // gives [a, c]; other screen types are always dropped, and with neither
                        // type present the list is empty.
                        details.screenshots.filter { it.deviceScreenType == DeviceScreenType.PHONE }
                    }
                Result.success(AppDetails.withScreenshots(details, ArrayList(tabletScreenshots)))
            } catch (exception: CancellationException) {
                // Rethrown so that cancelling loadJob stops this coroutine instead of passing
                // through handleError as a load error.
                throw exception
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
            // Exactly one of onFailure and onSuccess runs for a given result.
            result.onFailure { exception ->
                handleError(exception)
            }
            result.onSuccess { details ->
                val deviceApi = Build.VERSION.SDK_INT
                // A null maxSdk means no upper bound. Example: device 30 and minSdk 21 give
                // 21..MAX_VALUE, so the app is available; minSdk 33 gives false. If minSdk is
                // above maxSdk, the range is empty and the result is false.
                val maxSdk = details.maxSdk ?: Integer.MAX_VALUE
                val available = deviceApi in details.minSdk..maxSdk
                // Only isAvailable changes here. appState is left for the status pipeline below to
                // set.
                mutableState.update { it.copy(isAvailable = available) }

                // mapNotNull drops emissions whose map lacks this package. onEach passes every
                // status to ShowDetailedAppSuspend, but distinctUntilChangedBy lets the collector
                // run only when appType changes, not on every status. catch sees only upstream
                // errors. The collection keeps this coroutine alive until loadJob is cancelled or
                // the scope ends.
                getStatusedAppFlowUseCase(listOf(packageName))
                    .mapNotNull { statusedApps ->
                        statusedApps[packageName]
                    }
                    .onEach { statusedApp ->
                        ShowDetailedAppSuspend(this@AppDetailsViewModel, details)(statusedApp)
                    }
                    .map { statusedApp -> statusedApp.storeApp }
                    .distinctUntilChangedBy { storeApp -> storeApp.appType }
                    .catch { throwable ->
                        ShowDetailedAppErrorSuspend(this@AppDetailsViewModel)(this, throwable)
                    }
                    // Sends the page's view event and loads the categories of the app's type.
                    .collect(AppOpenedCollector(this@AppDetailsViewModel, details))
            }
        }

        // Runs separately from loadJob, so these checks run alongside loading and are not
        // cancelled by onRefreshClicked.
        viewModelScope.launch {
            // Runs once per view model. It is independent of loadJob's success or failure.
            val updateState = getUpdateStateUseCase.fetch()
            if (updateState is UpdateAvailability.ForceUpdate) {
                // The back stacks are cleared before navigating, so that the clear does not also
                // remove the forced-update destination.
                router.navigator.dispatch(NavigationController.NavigationCommand.ClearAllBackStacks)
                router.navigator.navigate(
                    UpdateRuStoreDestination.Force(updateVersionCode = updateState.versionCode)
                )
            } else {
                // Onboarding is checked only without a forced update, and the recommendation only
                // after onboarding was accepted. Example: no forced update, onboarding accepted
                // and shouldShow true navigate to FirstRecommendationDestination.
                if (!onboardingRepository.onboardingAccepted()) {
                    router.navigator.navigate(OnboardingDestination)
                } else {
                    val shouldShow = shouldShowBririLinUseCase.map()
                    if (shouldShow) {
                        router.navigator.navigate(FirstRecommendationDestination)
                    }
                }
            }
        }
    }

    internal fun handleError(exception: Throwable) {
        // Once content is shown, a failed load or refresh keeps it and runs ShowErrorSuspend in a
        // new coroutine. Otherwise appState becomes Error with the throwable.
        if (mutableState.value.appState is AppDetailsState.Content) {
            viewModelScope.launch { ShowErrorSuspend(this@AppDetailsViewModel)(this) }
        } else {
            mutableState.update { it.copy(appState = AppDetailsState.Error(throwable = exception)) }
        }
    }

    // endregion

    // region AppDetailsListener

    override fun onMoreButtonClick() {
        val currentState = mutableState.value.appState
        // While loading or in error, the button does nothing, because the name and description
        // come from loaded content.
        if (currentState !is AppDetailsState.Content) return
        val appName = currentState.statusedApp.storeApp.name
        // A null developer or companyName becomes an empty string.
        val developerName = currentState.appDetails.developer?.companyName.orEmpty()
        val description = currentState.appDetails.fullDescription
        router.navigator.navigate(AppDescriptionDestination(appName, developerName, description))
    }

    override fun onDeleteButtonClick() {
        // Only delegates; no state changes here.
        deprecatedUninstallingUseCase(packageName)
    }

    override fun openFullScreenScreenshot(index: Int) {
        // Without appDetails in state, the tap is ignored and no analytics event is sent.
        val details = mutableState.value.appDetails ?: return
        // The URLs keep the order of details.screenshots, so index refers to the same position in
        // the gallery.
        val screenshots = details.screenshots.map { it.fileUrl.value }
        // The click event, with app_id set to packageName, is sent before navigating.
        analytics.analyticsStore.sendEvent(
            "screenshotView.click",
            buildMap { put("app_id", packageName) }
        )
        router.navigator.navigate(AppGalleryDestination(index, screenshots))
    }

    override fun onRefreshClicked() {
        // Cancelling also stops the previous status collection. appState is not reset here, so
        // shown content stays until the new load succeeds or handleError runs.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result = try {
                val details = appDetailsRepository.loadAppDetails(packageName)
                // Prefer tablet screenshots, fall back to phone ones
                val tabletScreenshots = details.screenshots
                    .filter { it.deviceScreenType == DeviceScreenType.TABLET }
                    .ifEmpty {
                        details.screenshots.filter { it.deviceScreenType == DeviceScreenType.PHONE }
                    }
                // Same tablet-first narrowing as in init.
                Result.success(AppDetails.withScreenshots(details, ArrayList(tabletScreenshots)))
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
            result.onFailure { exception ->
                handleError(exception)
            }
            result.onSuccess { details ->
                val deviceApi = Build.VERSION.SDK_INT
                val maxSdk = details.maxSdk ?: Integer.MAX_VALUE
                val available = deviceApi in details.minSdk..maxSdk
                // As in init, only isAvailable is written before collection starts.
                mutableState.update { it.copy(isAvailable = available) }

                // A new collection replaces the one cancelled above, with the fresh details passed
                // to each step.
                getStatusedAppFlowUseCase(listOf(packageName))
                    .mapNotNull { statusedApps ->
                        statusedApps[packageName]
                    }
                    .onEach { statusedApp ->
                        ShowDetailedAppSuspend(this@AppDetailsViewModel, details)(statusedApp)
                    }
                    .map { statusedApp -> statusedApp.storeApp }
                    .distinctUntilChangedBy { storeApp -> storeApp.appType }
                    .catch { throwable ->
                        ShowDetailedAppErrorSuspend(this@AppDetailsViewModel)(this, throwable)
                    }
                    // Sends the page's view event and loads the categories of the app's type.
                    .collect(AppOpenedCollector(this@AppDetailsViewModel, details))
            }
        }
    }

    // endregion
}
