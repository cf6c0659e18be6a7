/*
 * Runnable that increments a SessionCounter's session count while holding that counter's write
 * lock, so the increment cannot overlap any other holder of the same read-write lock.
 */
package app.config5;

import app.primitives.UnitValue;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

public final class LockedCleanupTask implements Runnable {
    public final SessionCounter store;

    @Override // java.lang.Runnable
    public final void run() {
        SessionCounter sessionCounter = this.store;
        Lock writeLock = sessionCounter.lock.writeLock();
        Intrinsics.checkNotNullExpressionValue(writeLock, "writeLock(...)");
        // Unlocking in finally releases the write lock even if the increment throws.
        writeLock.lock();
        try {
            sessionCounter.incrementSessionCount();
            UnitValue unitValue = UnitValue.instance;
        } finally {
            writeLock.unlock();
        }
    }

    public LockedCleanupTask(Omicron omicron, SessionCounter sessionCounter, OmicronConfig omicronConfig) {
        this.store = sessionCounter;
    }
}
