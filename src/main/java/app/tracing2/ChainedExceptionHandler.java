/*
 * Uncaught-exception handler that forwards every failure to two handlers, first then second.
 */
package app.tracing2;

public final class ChainedExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler first;
    public final Thread.UncaughtExceptionHandler second;

    public ChainedExceptionHandler(Thread.UncaughtExceptionHandler first, Thread.UncaughtExceptionHandler second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Thread.UncaughtExceptionHandler second = this.second;
        try {
            first.uncaughtException(thread, throwable);
        } finally {
            // Runs in finally so the second handler is called even if the first throws; an
            // exception from the first then resurfaces once the second returns.
            second.uncaughtException(thread, throwable);
        }
    }
}
