/*
 * Thread factory that gives every thread it creates the same name, tracer-scheduler.
 */
package app.tracing2;

import java.util.concurrent.ThreadFactory;

public final class TracerSchedulerThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "tracer-scheduler");
    }
}
