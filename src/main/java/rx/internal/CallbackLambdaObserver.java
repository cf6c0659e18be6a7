/*
 * Subscribes to an Observable with separate next, error and completion callbacks, keeping the
 * upstream Disposable in itself. Each terminal method sets DISPOSED before running its callback,
 * so at most one terminal callback runs. onNext skips values once disposed, and a throwing next
 * callback disposes upstream and is routed into onError.
 */
package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import app.util.UiHelpersKt;

public final class CallbackLambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Consumer<? super T> onNextAction;
    public final Consumer<? super Throwable> onErrorAction;
    public final Action onCompleteAction;
    public final Consumer<Object> onSubscribeAction;

    public CallbackLambdaObserver(Consumer consumer, Consumer onError, Action onComplete) {
        this.onNextAction = consumer;
        this.onErrorAction = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeAction = Functions.emptyConsumer();
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Only the first Disposable is accepted; setOnce disposes and reports any later one.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                this.onSubscribeAction.getClass();
            } catch (Throwable th) {
                UiHelpersKt.rethrowFatal(th);
                disposable.dispose();
                onError(th);
            }
        }
    }

    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onComplete() {
        // After dispose or an earlier terminal event, completion is ignored.
        if (isDisposed()) {
            return;
        }
        // State is set before the callback runs, so a terminal call made from inside the callback
        // is ignored.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onCompleteAction.run();
        } catch (Throwable th) {
            UiHelpersKt.rethrowFatal(th);
            RxJavaPlugins.onError(th);
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (isDisposed()) {
            // An error after disposal or termination cannot reach the callback, so it goes to the
            // global handler.
            RxJavaPlugins.onError(th);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorAction.accept(th);
        } catch (Throwable th2) {
            UiHelpersKt.rethrowFatal(th2);
            // The original error and the callback's failure are reported together as one
            // CompositeException.
            RxJavaPlugins.onError(new CompositeException(th, th2));
        }
    }

    @Override
    public final void onNext(T t) {
        if (isDisposed()) {
            return;
        }
        try {
            this.onNextAction.accept(t);
        } catch (Throwable th) {
            UiHelpersKt.rethrowFatal(th);
            get().dispose();
            onError(th);
        }
    }
}
