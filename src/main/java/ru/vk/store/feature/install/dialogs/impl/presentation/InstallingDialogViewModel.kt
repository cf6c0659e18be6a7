/*
 * Holds the state behind the install dialogs and passes user-facing outcomes to a request
 * repository as DialogAction messages. packageName serves as the dialog id: onDismissed and
 * onInstallError do nothing until it is set, and onCleared resets it to null. An install error
 * first clears the exposed errorState, then sends a DisplayFailed action carrying the message, the
 * error type and a RuntimeException built from that same message. Error events go out through a
 * shared flow with one buffer slot, and two buffered channels hold close and retry events.
 */
package ru.vk.store.feature.install.dialogs.impl.presentation

import androidx.lifecycle.ViewModel

import install.dialog.DialogAction

import app.install.dialogs.InstallEventSource
import app.install.dialogs.InstallNavigation
import app.install.dialogs.InstallTarget
import app.install.dialogs.DownloadInterruptedEvent
import app.install.dialogs.FirstInstallSuccessEvent
import install.dialog.InstallEvent
import app.install.dialogs.ErrorEvent

import app.install2.InteractionStateHolder
import app.install2.RequestChannelHolder

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import ru.vk.store.feature.install.dialogs.api.InstallDialogsRemoteConfig
import ru.vk.store.lib.installer.model.InstallErrorType

import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider

import kotlinx.coroutines.Job

internal class InstallingDialogViewModel(
    internal val requestRepository: RequestChannelHolder,
    internal val interactionRepository: InteractionStateHolder,
    internal val installingAnalyticEventsSender: InstallingAnalyticEventsSender,
    private val installEventSource: InstallEventSource?,
    internal val installRouter: InstallNavigation,
    internal val remoteConfig: InstallDialogsRemoteConfig,
    internal val ruStoreInfoProvider: RuStoreInfoProvider,
) : ViewModel() {

    internal var packageName: String? = null

    internal var installState: Job? = null

    internal var isLoading: Boolean = false

    internal val mutableErrorState: MutableStateFlow<InstallTarget?> = MutableStateFlow(null)
    val errorState: StateFlow<InstallTarget?> = mutableErrorState.asStateFlow()

    /**
     * With no replay, a collector that subscribes late misses earlier events. With one extra slot
     * and DROP_OLDEST, an emit never suspends, and a newer event replaces one that has not yet
     * been collected.
     */
    internal val mutableEvents = MutableSharedFlow<ErrorEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val events: SharedFlow<ErrorEvent> = mutableEvents.asSharedFlow()

    internal val closeChannel = Channel<FirstInstallSuccessEvent>(Channel.BUFFERED)

    // The flow over the channel is created but not kept
    init {
        closeChannel.receiveAsFlow()
    }

    internal val retryChannel = Channel<DownloadInterruptedEvent>(Channel.BUFFERED)

    init {
        retryChannel.receiveAsFlow()
    }

    internal val seenTransactionIds = mutableSetOf<InstallEvent>()

    override fun onCleared() {
        this.packageName = null
    }

    fun onDismissed() {
        // Without a package name there is no dialog id, so the dismissal is dropped.
        val packageId = packageName ?: return
        val action = DialogAction.MarkAsShown(dialogId = packageId)
        requestRepository.send(action)
    }

    fun onInstallError(message: String, type: InstallErrorType) {
        val packageId = this.packageName ?: return
        // Reset to null before the action is sent, so collectors of errorState already see null
        // when DisplayFailed reaches the repository.
        this.mutableErrorState.value = null
        val action = DialogAction.DisplayFailed(
            dialogId = packageId,
            type = type,
            message = message,
            error = RuntimeException(message)
        )
        requestRepository.send(action)
    }

}
