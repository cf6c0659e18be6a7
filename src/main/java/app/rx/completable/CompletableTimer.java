package app.rx.completable;

import app.rx.CompletableObserver;
import app.rx.Scheduler;

import core.disposable.Disposable;
import core.disposable.SubscriptionUtils;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Completes once after the delay on the given scheduler. It never signals an error.
 */
public final class CompletableTimer extends o_2 {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public CompletableTimer(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void G0(CompletableObserver downstream) {
        TimerObserver observer = new TimerObserver(downstream);
        // onSubscribe comes before scheduling, so downstream can dispose before the timer starts.
        downstream.onSubscribe(observer);
        long delay = this.delay;
        TimeUnit unit = this.unit;
        // Storing the scheduled task lets dispose() cancel a completion that has not fired yet.
        SubscriptionUtils.replace(observer, scheduler.schedule(observer, delay, unit));
    }

    public static final class TimerObserver extends AtomicReference<Disposable> implements Disposable, Runnable {
        public final CompletableObserver downstream;

        public TimerObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void dispose() {
            SubscriptionUtils.dispose(this);
        }

        @Override
        public final void run() {
            downstream.onComplete();
        }
    }
}
