package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import app.util.UiHelpersKt;

/**
 * Delivers a Single's success value or error to one of two Consumers, keeping the upstream
 * Disposable in itself. Both terminal methods set DISPOSED first and then call their consumer,
 * sending any exception it throws through rethrowFatal to the global handler.
 */
public final class CallbackSingleObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
    public final Consumer<? super T> onSuccessAction;
    public final Consumer<? super Throwable> onErrorAction;

    public CallbackSingleObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.onSuccessAction = onSuccess;
        this.onErrorAction = onError;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce keeps only the first Disposable and disposes any later one.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(T t) {
        // There is no isDisposed check, so a terminal event that arrives after dispose still calls
        // the consumer.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onSuccessAction.accept(t);
        } catch (Throwable th) {
            UiHelpersKt.rethrowFatal(th);
            RxJavaPlugins.onError(th);
        }
    }

    @Override
    public final void onError(Throwable th) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorAction.accept(th);
        } catch (Throwable th2) {
            UiHelpersKt.rethrowFatal(th2);
            // Both the original error and the consumer's failure are reported together.
            RxJavaPlugins.onError(new CompositeException(th, th2));
        }
    }
}
