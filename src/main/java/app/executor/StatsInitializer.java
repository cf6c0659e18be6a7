/*
 * Sets up stats buffers and three lazy executor suppliers for the action, send and save threads,
 * each reaching the executor factory through this.executors. The suppliers read that field only
 * when invoked, so no lazy value may be requested before the constructor assigns it.
 */
package app.executor;

import app.stats.StatsBuffer;
import app.util.SerializationUtils;

import java.security.SecureRandom;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class StatsInitializer extends ExecutorsHolder {
    public final ExecutorLambda executors;

    public StatsInitializer() {
        new AtomicReference<>(new StatsBuffer());
        new AtomicReference<>(new StatsBuffer());
        SerializationUtils.createLazy(new StatsSupplier(0, this));
        SerializationUtils.createLazy(new SendStatsSupplier(0, this));
        SerializationUtils.createLazy(new SaveStatsSupplier(0, this));
        this.executors = ExecutorsHolder.executorFactory;
        new CountDownLatch(1);
        new SecureRandom();
    }
}
