/*
 * Completes downstream after delay in unit on the given Scheduler. TimerObserver is handed to
 * downstream first and then scheduled with scheduleDirect. Its reference holds the scheduled task,
 * so dispose cancels the pending completion.
 */
package app.rx.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class CompletableTimer extends Completable {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public CompletableTimer(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected final void subscribeActual(CompletableObserver downstream) {
        TimerObserver observer = new TimerObserver(downstream);
        // onSubscribe comes before scheduling, so downstream holds a Disposable before run can
        // fire.
        downstream.onSubscribe(observer);
        long delay = this.delay;
        TimeUnit unit = this.unit;
        // If downstream already disposed, the reference is marked disposed and replace disposes
        // the new task, so it never completes.
        DisposableHelper.replace(observer, scheduler.scheduleDirect(observer, delay, unit));
    }

    public static final class TimerObserver extends AtomicReference<Disposable> implements Disposable, Runnable {
        public final CompletableObserver downstream;

        public TimerObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void run() {
            // This is the only signal sent: the timer path has no error case.
            downstream.onComplete();
        }
    }
}
