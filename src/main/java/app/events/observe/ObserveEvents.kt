/*
 * Connects an EventQueue to Compose. observeEvents wraps the queue's shared flow so that
 * onSubscribed runs whenever collection starts. It then passes that flow to
 * observeFlowWithLifecycle, which collects it inside a LaunchedEffect and calls onEvent for each
 * item, using the effect's scope.
 */
package app.events.observe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.eventqueue.EventQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription

/**
 * Collects [flow] on the main dispatcher, limited to [minActiveState] when a
 * [lifecycleOwner] is given, and passes every event to [onEvent].
 */
@Composable
public fun <T> observeFlowWithLifecycle(
  flow: Flow<T>,
  lifecycleOwner: LifecycleOwner?,
  minActiveState: Lifecycle.State,
  onEvent: CoroutineScope.(T) -> Unit,
) {
  // Keyed on Unit, so collection starts once when the call enters composition, and later changes
  // to flow, owner or onEvent are ignored. Leaving composition cancels the collection.
  LaunchedEffect(Unit) {
    if (lifecycleOwner == null) {
      flow.onEach { event -> onEvent(this@LaunchedEffect, event) }
        .flowOn(Dispatchers.Main)
        .launchIn(this)
    } else {
      // flowWithLifecycle stops collecting below minActiveState and collects again on return, so
      // onSubscription in observeEvents fires each time.
      flow.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
        .onEach { event -> onEvent(this@LaunchedEffect, event) }
        .flowOn(Dispatchers.Main)
        .launchIn(this)
    }
  }
}

@Composable
public fun <T> observeEvents(
    events: EventQueue<T>,
    lifecycleOwner: LifecycleOwner =
      androidx.compose.ui.platform.LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    onEvent: CoroutineScope.(T) -> Unit
) {
  observeFlowWithLifecycle(events.flow.onSubscription { events.onSubscribed() },
    lifecycleOwner,
    minActiveState,
    onEvent,
  )
}
