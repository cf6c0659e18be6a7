package uninstall

import app.core.events.Event
import app.ui.factory.AppComponent
import app.uninstall.UninstallFlow
import app.util.CoroutineDispatchers
import kotlinx.coroutines.flow.FlowCollector
import message.UninstallMessage
import ru.vk.store.feature.storeapp.api.domain.StoreApp

/**
 * What the uninstall result receiver (UninstallingBroadcastReceiver) takes from the application:
 * the uninstall statuses, the app names for its messages, and where its events and messages go.
 */
interface UninstallDependencies : AppComponent {
    val dispatchers: CoroutineDispatchers
    val uninstallFlow: Lazy<UninstallFlow>
    val appRepository: AppRepository

    /** Activity starts (the system's uninstall confirmation). */
    val events: FlowCollector<Event>
    val messages: FlowCollector<UninstallMessage>

    fun interface AppRepository {
        /** The store's record of the app, null when the store does not know it. */
        suspend fun find(packageName: String): StoreApp?
    }
}
