/*
 * Completes a FrameClock.Request: its callback is invoked with the stored long, and the outcome,
 * or the thrown error wrapped as a failure result, resumes the request's result.
 */
package app.ui.slots;

import app.primitives.ResultKt;

import app.primitives.UnitValue;

import async.CancellableResult;

import kotlin.jvm.functions.Function1;

public final class DelayedResultDispatcher implements Function1 {

    public final long requestId;

    @Override
    public final Object invoke(Object obj) {
        var requestId = this.requestId;
        var request = (FrameClock.Request) obj;

        Function1 function1 = request.callback;
        // A request missing either a callback or a result is ignored, so nothing is resumed for
        // it.
        if (function1 != null) {
            CancellableResult cancellableResult = request.result;

            if (cancellableResult != null) {
                Object result;
                try {
                    result = function1.invoke(requestId);
                } catch (Throwable error) {
                    result = ResultKt.createFailure(error);
                }
                cancellableResult.resumeWith(result);
            }
        }
        return UnitValue.instance;
    }

    public DelayedResultDispatcher(long requestId) {
        this.requestId = requestId;
    }
}
