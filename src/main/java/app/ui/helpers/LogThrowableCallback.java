package app.ui.helpers;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

import logging.AppLogger;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton Function1 with the same behavior as LogThrowableAction: it logs the given Throwable
 * through AppLogger and returns the unit value.
 */
public final class LogThrowableCallback extends FunctionReferenceImpl implements Function1 {
    public static final LogThrowableCallback INSTANCE = new LogThrowableCallback(1, LifecycleObserversKt.class, "logThrowable", "logThrowable(Ljava/lang/Throwable;)V", 1);

    @Override
    public final Object invoke(Object p0) {
        // The cast rejects any other argument type, and the null check rejects null, so AppLogger
        // only ever receives a real Throwable.
        Throwable throwable = (Throwable) p0;
        Intrinsics.checkNotNullParameter(throwable, "p0");
        AppLogger.logThrowable(throwable);
        return UnitValue.instance;
    }

    public LogThrowableCallback(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
