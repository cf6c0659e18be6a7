/*
 * Drives the install dialog state from a single request channel. Each action received from the
 * channel is reduced against the shared dialog state, and the result replaces that state.
 * Install-state and store-state updates are not reduced directly: they are wrapped as sync actions
 * and sent back into the same channel. invoke starts all three collectors, and they live as long
 * as the scope it is given.
 */
package app.install.dialogs

import install.dialog.DialogAction
import app.installdialog.InstallDialogCoordinator
import installdialogsapi.InstallInteractionInitializer
import app.install.error.InstallStateProvider
import app.install2.InteractionStateHolder
import app.install2.RequestChannelHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import update.StateProvider

internal class InstallInteractionInitializerImpl(
    private val requestRepository: RequestChannelHolder,
    private val interactor: InstallDialogCoordinator,
    private val interactionRepository: InteractionStateHolder,
    private val statusProvider: InstallStateProvider,
    private val eventsProvider: StateProvider,
) : InstallInteractionInitializer {

    /**
     * All three collectors are started from inside one launched coroutine, so they begin together.
     */
    override fun invoke(scope: CoroutineScope) {
        scope.launch {
            // The collectors are bound to the caller's scope, not to this launched coroutine.
            requestRepository.requests.receiveAsFlow()
                .onEach(::startProcessing)
                .launchIn(scope)

            // Status updates pass through the channel instead of being reduced here, so they are
            // handled in the same order as user requests.
            statusProvider.get()
                .onEach { requestRepository.send(DialogAction.SyncFromStoreAppInstallState(it)) }
                .launchIn(scope)

            eventsProvider.stateFlow
                .onEach { requestRepository.send(DialogAction.SyncFromRuStoreInstallState(it)) }
                .launchIn(scope)
        }
    }

    /**
     * Reductions never interleave, because the single channel collector waits for each one before
     * taking the next action.
     */
    private suspend fun startProcessing(action: DialogAction) {
        val newState = interactor.reduceDialogState(
            action = action,
            state = interactionRepository.state.value,
        )
        // Writing back to the holder makes the new state the input for the next action.
        interactionRepository.state.value = newState
    }
}
