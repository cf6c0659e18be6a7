package uninstall

import app.core.events.Event
import app.eventqueue.EventQueue
import app.storeapp.repository.StoreAppRepositoryImpl
import app.util.CoroutineDispatchers
import kotlinx.coroutines.flow.FlowCollector
import message.UninstallMessage
import messages.MessageFeature
import ui.snackbar.SnackbarMessage

/**
 * The uninstall receiver's dependencies as the app component registers them: the statuses of the
 * device-uninstall feature, apps from the store-app repository (cache, else the backend), activity
 * starts through the app's event queue, and the messages as snacks (success positive, failure
 * critical).
 */
class UninstallFeature(
    override val dispatchers: CoroutineDispatchers,
    feature: MessageFeature,
    storeApps: StoreAppRepositoryImpl,
    appEvents: EventQueue<Any>,
    snackbars: EventQueue<SnackbarMessage>,
) : UninstallDependencies {
    override val uninstallFlow = feature.uninstallFlow

    override val appRepository = object : UninstallDependencies.AppRepository {
        override suspend fun find(packageName: String) = storeApps.getAppOrNull(packageName)
    }

    override val events = FlowCollector<Event> { appEvents.send(it) }

    override val messages = FlowCollector<UninstallMessage> { message ->
        snackbars.send(
            when (message) {
                is UninstallMessage.Success -> SnackbarMessage.Positive(message.text)
                is UninstallMessage.Failure -> SnackbarMessage.Critical(message.text)
            }
        )
    }
}
