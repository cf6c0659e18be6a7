package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Relays a Single's success or error to a downstream SingleObserver and places its Disposable into
 * an AtomicReference passed in by the caller, so the caller can cancel the current source.
 */
public final class ForwardingObserver<T> implements SingleObserver<T> {
    public final AtomicReference<Disposable> upstream;
    public final SingleObserver<? super T> downstream;

    public ForwardingObserver(AtomicReference<Disposable> atomicReference, SingleObserver<? super T> singleObserver) {
        this.upstream = atomicReference;
        this.downstream = singleObserver;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // replace stores the new Disposable without disposing the old one; if the reference
        // already holds DISPOSED, the new one is disposed instead.
        DisposableHelper.replace(this.upstream, disposable);
    }

    @Override
    public final void onSuccess(T t) {
        this.downstream.onSuccess(t);
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }
}
