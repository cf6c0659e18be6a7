/*
 * Reacts to completion of the recomposer's effect job by starting shutdown under stateLock,
 * wrapping the completion cause, possibly null, in a CancellationException. With a runner
 * continuation present the state becomes ShuttingDown and final shutdown is left to a
 * RecomposerShutdownHandler; without one the recomposer goes straight to ShutDown.
 */
package app.ui.slots;

import app.primitives.UnitValue;

import async.Continuation;

import flow.StateFlow;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public final class RecomposerCompletionHandler implements Function1 {

  public final Recomposer recomposer;

  @Override
  public final Object invoke(Object obj) {
    var recomposer = this.recomposer;
    var cause = (Throwable) obj;

    var cancellationException =
            new CancellationException("Recomposer effect job completed");

    cancellationException.initCause(cause);

    synchronized (recomposer.stateLock) {
      Continuation continuation = recomposer.runnerContinuation;
      if (continuation != null) {
        StateFlow stateFlow = recomposer.stateFlow;
        Recomposer.RecomposerState recomposerState =
                Recomposer.RecomposerState.ShuttingDown;

        // getClass only forces a null check on stateFlow before the update.
        stateFlow.getClass();

        stateFlow.updateState(null, recomposerState);
        continuation.cancel(cancellationException);
        recomposer.workContinuation = null;

        // Receives the raw cause rather than the wrapper, so closeCause later holds the job's own
        // error.
        continuation.invokeOnCompletion(new RecomposerShutdownHandler(recomposer, cause));
      } else {
        // With no runner to cancel, the wrapper itself becomes the close cause.
        recomposer.closeCause = cancellationException;
        StateFlow stateFlow =
                recomposer.stateFlow;

        Recomposer.RecomposerState recomposerState =
                Recomposer.RecomposerState.ShutDown;

        stateFlow.getClass();

        stateFlow.updateState(null, recomposerState);

        UnitValue unit = UnitValue.instance;
      }
    }

    return UnitValue.instance;
  }

  public RecomposerCompletionHandler(Recomposer recomposer) {
    this.recomposer = recomposer;
  }
}
