/*
 * Function reference that takes a Throwable, passes it to Logger.error and returns Unit. The
 * receiver given at construction must be a Logger, because invoke casts it before logging.
 */
package app.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import logging.Logger;

public final class ErrorHandlerFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ((Logger) this.receiver).getClass();
        Logger.error(th);
        return Unit.INSTANCE;
    }

    public ErrorHandlerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
