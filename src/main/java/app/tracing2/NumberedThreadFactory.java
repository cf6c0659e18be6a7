/*
 * Thread factory that names each thread by joining the prefix tracer-io- with the next value of a
 * shared counter through HashUtil.concatWith.
 */
package app.tracing2;

import app.ui2.HashUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NumberedThreadFactory implements ThreadFactory {
    /**
     * Shared counter; getAndIncrement gives each created thread a distinct number, even under
     * concurrent calls.
     */
    public final AtomicInteger threadCounter;

    public NumberedThreadFactory(AtomicInteger threadCounter) {
        this.threadCounter = threadCounter;
    }

    @Override
    public final Thread newThread(Runnable r) {
        AtomicInteger threadCounter = this.threadCounter;
        Intrinsics.checkNotNullParameter(threadCounter, "$tid");
        String threadName = HashUtil.concatWith(threadCounter.getAndIncrement(), "tracer-io-");
        return new Thread(r, threadName);
    }
}
