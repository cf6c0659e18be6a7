/*
 * Gives every thread it creates the one name passed at construction; ExecutorLambda kind 0 hands
 * it to a single-thread executor.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;

/**
 * Factory for creating threads with specific names
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, threadName);
    }
}
