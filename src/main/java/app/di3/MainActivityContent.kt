package app.di3

import androidx.compose.runtime.Composable
import app.eventqueue.EventQueue as EventSource
import app.events.observe.observeEvents as ObserveEvents
import ui.snackbar.SnackbarPaddingLocal
import ru.vk.store.tv.app.presentation.MainActivity
import ui.snackbar.SnackbarMessage as VendorMessage

@Composable
fun MainActivityContent(activity: MainActivity, events: EventSource<Any>, onClick: () -> Unit): Unit {
  // The host comes from the composition local where this composable is placed.
  val snackbarHostState = SnackbarPaddingLocal.current
  // Each event goes to activity.handleEvent along with the same onClick.
  ObserveEvents(events) { event ->
    ActivityEventHandler(activity, snackbarHostState, onClick).invoke(this, event)
  }
}

@Composable
fun AppNotificationContent(events: EventSource<VendorMessage>): Unit {
  val snackbarHostState = SnackbarPaddingLocal.current
  ObserveEvents(events) { event ->
    snackbarHostState.show(event)
  }
}
