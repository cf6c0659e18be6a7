/*
 * Finishes recomposer shutdown once the runner completes: under stateLock it stores the effect
 * job's cause as closeCause and moves the state to ShutDown.
 */
package app.ui.slots;

import app.primitives.UnitValue;

import app.util.PainterUtils;

import flow.StateFlow;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public final class RecomposerShutdownHandler implements Function1 {

  public final Recomposer recomposer;
  public final Throwable cause;

  @Override
  public final Object invoke(Object obj) {
    var recomposer = this.recomposer;
    var cause = this.cause;
    var completionCause = (Throwable) obj;

    synchronized (recomposer.stateLock) {

      if (cause != null) {
        // A non-cancellation completion error is attached to the original cause as suppressed;
        // cancellations are dropped, so an IOException cause with a CancellationException
        // completion stays unchanged.
        if (completionCause != null) {
          if (completionCause instanceof CancellationException) {
            completionCause = null;
          }
          if (completionCause != null) {
            PainterUtils.addSuppressedSafely(cause, completionCause);
          }
        }
      } else {
        cause = null;
      }

      // Null when the effect job ended without a cause, even if the runner itself failed.
      recomposer.closeCause = cause;

      StateFlow stateFlow =
              recomposer.stateFlow;

      Recomposer.RecomposerState recomposerState =
              Recomposer.RecomposerState.ShutDown;

      stateFlow.getClass();

      stateFlow.updateState(null, recomposerState);
    }
    return UnitValue.instance;
  }

  public RecomposerShutdownHandler(Recomposer recomposer, Throwable cause) {
    this.recomposer = recomposer;
    this.cause = cause;
  }
}
