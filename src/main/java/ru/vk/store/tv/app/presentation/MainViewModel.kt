/*
 * Holds the app-level state and event plumbing behind MainActivity. On creation it starts the
 * deeplink handler, sends an opened analytics event, writes auto-update support into state and
 * watches for successfully installed apps. openDeeplink routes a URI through the navigator and
 * records deeplink analytics. onStartActivityError queues a one-shot error for the snackbar.
 */
package ru.vk.store.tv.app.presentation

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.lifecycle2.AppLifecycleHolder
import autoupdate.IsAutoUpdateSupportedInteractorImpl
import deeplinkanalytics.DeeplinkAnalytics
import app.eventqueue.EventQueue
import installedapps.ObserveSuccessInstalledAppUseCase
import app.installed.StoreAppDeps
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.di3.AppAnalyticsHolder
import app.di3.MainViewState
import app.navigation.NavDeeplinkHandler
import app.navigation.DeeplinkSource
import app.navigation.NavigationController
import ui.snackbar.SnackbarMessage
import ru.vk.store.util.viewmodel.BaseViewModel
import app.di3.MainViewModelAppObserver
import viewmodel.CoroutineScopeHolder

public class MainViewModel internal constructor(
    storeAppDeps: StoreAppDeps,
    public val appEvents: EventQueue<Any>,
    public val snackbarEventQueue: EventQueue<SnackbarMessage>,
    internal val appLifecycleLib: AppLifecycleHolder,
    private val deeplinkAnalytics: DeeplinkAnalytics,
    private val deeplinkDispatcher: NavDeeplinkHandler,
    private val navigator: NavigationController,
    analyticsHolder: AppAnalyticsHolder,
    internal val isAutoUpdateSupportedInteractor: IsAutoUpdateSupportedInteractorImpl
) : BaseViewModel() {

    /**
     * Auto-update starts as false until the interactor result arrives from the coroutine in init,
     * so the first frames render with it off.
     */
    public val stateFlow: MutableStateFlow<MainViewState> = MutableStateFlow(MainViewState(false))
    public val state: StateFlow<MainViewState> = stateFlow.asStateFlow()

    /**
     * trySend never suspends, so if the buffer is full the send fails and the event is dropped.
     * receiveAsFlow gives each event to only one collector, so every event is consumed once.
     */
    internal val eventChannel = Channel<SnackbarEvent>(capacity = Channel.BUFFERED)
    public val eventFlow: Flow<SnackbarEvent> = eventChannel.receiveAsFlow()

    init {
        deeplinkDispatcher.dispatch(CoroutineScopeHolder(viewModelScope.coroutineContext))
        analyticsHolder.analyticsSender.sendEvent("rustore.opened", mapOf("rustore_version" to "1.112.0.3"))

        viewModelScope.launch {
            stateFlow.value = MainViewState(isAutoUpdateSupportedInteractor())
        }

        // Null emissions are skipped, and each installed app goes to a MainViewModelAppObserver
        // built around this view model. Collection stops when viewModelScope is cancelled.
        ObserveSuccessInstalledAppUseCase(storeAppDeps)()
            .filterNotNull()
            .onEach { app -> MainViewModelAppObserver(this@MainViewModel)(app) }
            .launchIn(viewModelScope)
    }

    /**
     * The string is parsed to a Uri and passed with its source to the navigator's handler.
     * Analytics then records the entrance, with params built from the raw string.
     */
    public fun openDeeplink(deeplink: String, externalSource: DeeplinkSource) {
        val isInternalDeeplink = externalSource == DeeplinkSource.Internal

        if (isInternalDeeplink) {
            navigator.deeplinkDispatcher.handleUri(Uri.parse(deeplink), DeeplinkSource.Internal)
        } else {
            navigator.deeplinkDispatcher.handleUri(Uri.parse(deeplink), externalSource)
        }

        val params = deeplinkAnalytics.paramsFactory.create(deeplink, true)
        deeplinkAnalytics.analytics.sendEvent("deeplinkEntrance", params)
    }

    public fun onStartActivityError() {
        eventChannel.trySend(SnackbarEvent.DefaultError)
    }
}
