/*
 * Uncaught-exception handler that drops exceptions by class simple name. All others go to the
 * handler it wraps, or are rethrown on the failing thread when there is none. Whatever is thrown
 * inside the try is rethrown unchanged through sneakyThrow.
 */
package app.di3;

import kotlin.jvm.internal.Intrinsics;
import reflection.Reflection;

public final class SafeExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * May be null, which makes uncaughtException rethrow the exception itself.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public SafeExceptionHandler(CrashHandlerInstaller installer, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        try {
            Intrinsics.checkNotNull(exception);
            // Matching by simple name also catches a class of that name from any package.
            Class clazz = exception.getClass();
            // Broadcast delivery failures are swallowed instead of crashing the process
            if (Intrinsics.areEqual(Reflection.factory.getOrCreateKotlinClass(clazz).getSimpleName(), "CannotDeliverBroadcastException")) {
                return;
            }

            Thread.UncaughtExceptionHandler handler = this.defaultHandler;
            if (handler == null) {
                throw exception;
            }

            handler.uncaughtException(thread, exception);
        } catch (Throwable thrown) {
            // uncaughtException cannot declare checked throwables, so they are rethrown without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast lets any Throwable be thrown unchecked, and the RuntimeException return
     * type lets the caller write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
