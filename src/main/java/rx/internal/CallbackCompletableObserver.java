/*
 * Runs a completion Action or an error Consumer when a Completable ends, keeping its upstream
 * Disposable in itself as an AtomicReference. An exception thrown by either callback goes through
 * rethrowFatal and then to the global RxJava error handler. After a terminal event the reference
 * holds DISPOSED, so isDisposed reports true.
 */
package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import app.util.UiHelpersKt;

public final class CallbackCompletableObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Consumer {
    public final Consumer<? super Throwable> onErrorAction;
    public final Action onCompleteAction;

    public CallbackCompletableObserver(Consumer<? super Throwable> onError, Action onCompleted) {
        this.onErrorAction = onError;
        this.onCompleteAction = onCompleted;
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
    public final void accept(Object obj) {
        // When used as an error consumer, it reports the error to the global handler wrapped in
        // OnErrorNotImplementedException.
        Throwable onError = (Throwable) obj;
        RxJavaPlugins.onError(new OnErrorNotImplementedException(onError));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce keeps only the first Disposable; a later one is disposed and reported.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onComplete() {
        try {
            this.onCompleteAction.run();
        } catch (Throwable th) {
            // The callback's exception is passed to rethrowFatal first and, if that returns, to
            // the global handler; it never reaches onError.
            UiHelpersKt.rethrowFatal(th);
            RxJavaPlugins.onError(th);
        }
        // lazySet only marks this observer as disposed, since the upstream has already finished by
        // this point.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onError(Throwable th) {
        try {
            this.onErrorAction.accept(th);
        } catch (Throwable th2) {
            UiHelpersKt.rethrowFatal(th2);
            RxJavaPlugins.onError(th2);
        }
        lazySet(DisposableHelper.DISPOSED);
    }
}
