/*
 * Delivers the source Completable's terminal signal on the given Scheduler. AndThenObserver
 * subscribes to the source and, on completion or error, schedules itself with scheduleDirect. run
 * then forwards the signal to downstream from the scheduler. The observer is its own Disposable:
 * its reference first holds the upstream subscription and then the scheduled task, so dispose
 * cancels whichever is current.
 */
package app.rx.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableAndThen extends Completable {
    public final Completable source;
    public final Scheduler mapper;

    public CompletableAndThen(Completable source, Scheduler mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected final void subscribeActual(CompletableObserver downstream) {
        AndThenObserver observer = new AndThenObserver(downstream, mapper);
        source.subscribe(observer);
    }

    public static final class AndThenObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        /**
         * Set in onError before scheduling and read in run; a null value means the source
         * completed.
         */
        public Throwable error;
        public final CompletableObserver downstream;
        public final Scheduler mapper;

        public AndThenObserver(CompletableObserver downstream, Scheduler mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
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
        public final void onSubscribe(Disposable d) {
            // setOnce accepts only the first subscription, so downstream is told about this
            // observer a single time.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onComplete() {
            // replace swaps the upstream disposable for the scheduled task without disposing the
            // old one, so dispose now cancels the pending delivery.
            DisposableHelper.replace(this, mapper.scheduleDirect(this));
        }

        @Override
        public final void onError(Throwable e) {
            // Stored before scheduling so that run sees the error rather than treating it as
            // completion.
            error = e;
            DisposableHelper.replace(this, mapper.scheduleDirect(this));
        }

        // Passes the stored terminal event on to the downstream observer.
        @Override
        public final void run() {
            Throwable pending = error;
            CompletableObserver target = downstream;
            if (pending != null) {
                // Cleared before forwarding so the stored throwable is not held after delivery.
                error = null;
                target.onError(pending);
                return;
            }
            target.onComplete();
        }
    }
}
