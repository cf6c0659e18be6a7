/*
 * A base for observers that sit between an upstream source and a downstream Observer and can pass
 * upstream queue fusion through. onSubscribe stores the upstream, keeps it as the queue when it is
 * a QueueDisposable, then hands itself downstream. clear, isEmpty and requestFusion go to that
 * queue, and the done flag lets at most one terminal event reach downstream.
 */
package rx.internal;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class BasicFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {
    public final Observer<? super R> downstream;
    public Disposable upstream;
    public QueueDisposable<T> queue;
    public boolean done;
    public int fusionMode;

    public BasicFuseableObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate accepts only the first non-null upstream; a later one is rejected and not
        // stored.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            // queue stays null when upstream cannot fuse, and requestFusion then returns 0.
            if (disposable instanceof QueueDisposable) {
                this.queue = (QueueDisposable) disposable;
            }
            // Downstream is told only after upstream and queue are set, since it may call
            // requestFusion from inside onSubscribe.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void clear() {
        // clear and isEmpty read queue directly, so they apply only after a QueueDisposable
        // upstream was stored.
        this.queue.clear();
    }

    @Override
    public int requestFusion(int requestedMode) {
        QueueDisposable<T> qs = this.queue;
        // Mode flag 4 (boundary) disables fusion with the upstream queue.
        if (qs == null || (requestedMode & 4) != 0) {
            return 0;
        }
        // The granted mode comes from upstream and is 0 or one of the requested modes.
        int m = qs.requestFusion(requestedMode);
        if (m != 0) {
            // fusionMode keeps a non-zero grant for subclasses to check.
            this.fusionMode = m;
        }
        return m;
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(R elem) {
        // This queue is only drained by downstream, never fed through offer.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.done) {
            // An error after termination goes to the global RxJava handler instead of downstream.
            RxJavaPlugins.onError(throwable);
        } else {
            this.done = true;
            this.downstream.onError(throwable);
        }
    }
}
