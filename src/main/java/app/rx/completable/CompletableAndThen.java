package app.rx.completable;

import app.rx.CompletableObserver;
import app.rx.Scheduler;

import core.disposable.Disposable;
import core.disposable.SubscriptionUtils;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Delivers the source's terminal event from a task handed to mapper, not on the thread that
 * emitted it.
 */
public final class CompletableAndThen extends o_2 {
    public final o_2 source;
    public final Scheduler mapper;

    public CompletableAndThen(o_2 source, Scheduler mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void G0(CompletableObserver downstream) {
        AndThenObserver observer = new AndThenObserver(downstream, mapper);
        source.F0(observer);
    }

    /**
     * The reference first holds the upstream subscription, then the disposable of the scheduled
     * delivery task.
     */
    public static final class AndThenObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        public Throwable error;
        public final CompletableObserver downstream;
        public final Scheduler mapper;

        public AndThenObserver(CompletableObserver downstream, Scheduler mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public final void dispose() {
            SubscriptionUtils.dispose(this);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Only the first subscription is accepted and forwarded, so downstream receives
            // onSubscribe once.
            if (SubscriptionUtils.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onComplete() {
            // The task's disposable takes the reference slot, so dispose() cancels a delivery that
            // is still pending.
            SubscriptionUtils.replace(this, mapper.apply(this));
        }

        @Override
        public final void onError(Throwable e) {
            // The error must be stored before scheduling, because run() reads it from this field.
            error = e;
            SubscriptionUtils.replace(this, mapper.apply(this));
        }

        // Passes the stored terminal event on to the downstream observer.
        @Override
        public final void run() {
            Throwable pending = error;
            CompletableObserver target = downstream;
            if (pending != null) {
                // The field is cleared before signalling so the error is not kept after delivery.
                error = null;
                target.onError(pending);
                return;
            }
            target.onComplete();
        }
    }
}
