/*
 * Installs a handler as the default for uncaught exceptions, chained ahead of any default already
 * set.
 */
package app.tracing2;

public final class ExceptionHandlerInstaller {
    public static final Object lock = new Object();

    public static void install(Thread.UncaughtExceptionHandler handler) {
        // The lock makes the read and the replace atomic across concurrent install calls.
        synchronized (lock) {
            Thread.UncaughtExceptionHandler default1 = Thread.getDefaultUncaughtExceptionHandler();
            Thread.UncaughtExceptionHandler chained = default1 != null ? new ChainedExceptionHandler(handler, default1) : handler;
            Thread.setDefaultUncaughtExceptionHandler(chained);
        }
    }
}
