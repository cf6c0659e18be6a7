/*
 * Keeps the target ColorScheme's started flag in step with the lifecycle: set on ON_START, cleared
 * on ON_STOP, and left unchanged by other events.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StartStopObserver implements LifecycleEventObserver {
  public final ColorScheme target;

  public StartStopObserver(ColorScheme colorScheme) {
    target = colorScheme;
  }

  @Override
  public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_START) {
      target.started = true;
    } else if (event == Lifecycle.Event.ON_STOP) {
      target.started = false;
    }
  }
}
