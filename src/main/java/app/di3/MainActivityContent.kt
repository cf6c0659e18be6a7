/*
 * Two composables collect event queues while they are in composition. One passes each event to an
 * ActivityEventHandler. The other shows each snackbar message in the host read from
 * SnackbarPaddingLocal.
 */
package app.di3

import androidx.compose.runtime.Composable
import app.eventqueue.EventQueue
import app.events.observe.observeEvents
import ui.snackbar.SnackbarPaddingLocal
import ru.vk.store.tv.app.presentation.MainActivity
import ui.snackbar.SnackbarMessage

@Composable
fun MainActivityContent(activity: MainActivity, events: EventQueue<Any>, onClick: () -> Unit): Unit {
  val snackbarHostState = SnackbarPaddingLocal.current
  // A new ActivityEventHandler is created for every event, using the activity, host and click
  // callback of the current composition.
  observeEvents(events) { event ->
    ActivityEventHandler(activity, snackbarHostState, onClick).invoke(this, event)
  }
}

@Composable
fun AppNotificationContent(events: EventQueue<SnackbarMessage>): Unit {
  val snackbarHostState = SnackbarPaddingLocal.current
  // Messages are shown in the order the queue delivers them.
  observeEvents(events) { event ->
    snackbarHostState.show(event)
  }
}
