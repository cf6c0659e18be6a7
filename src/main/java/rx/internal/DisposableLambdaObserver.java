/*
 * Sits between upstream and a downstream Observer and runs one callback on subscription and
 * another on disposal. The subscribe callback runs before downstream hears anything. If it throws,
 * upstream is disposed and downstream gets an empty disposable, then the error. An upstream field
 * holding DISPOSED marks both disposal and termination, so the dispose callback runs at most once
 * and at most one terminal event passes downstream.
 */
package rx.internal;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import app.util.UiHelpersKt;

public final class DisposableLambdaObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    public final Consumer<? super Disposable> onSubscribeAction;
    public final Action onDisposeAction;
    public Disposable upstream;

    public DisposableLambdaObserver(Observer<? super T> observer, Consumer<? super Disposable> consumer, Action action) {
        this.downstream = observer;
        this.onSubscribeAction = consumer;
        this.onDisposeAction = action;
    }

    @Override
    public final void dispose() {
        Disposable disposable = this.upstream;
        Disposable disposable2 = DisposableHelper.DISPOSED;
        // A second dispose, or a dispose after termination, does nothing and skips the dispose
        // callback.
        if (disposable != disposable2) {
            this.upstream = disposable2;
            try {
                // The callback runs before upstream is disposed. If it throws, the exception is
                // reported globally and upstream is still disposed through the saved local.
                this.onDisposeAction.run();
            } catch (Throwable th) {
                UiHelpersKt.rethrowFatal(th);
                RxJavaPlugins.onError(th);
            }
            disposable.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        // After dispose or a terminal event, upstream is DISPOSED, which reports itself as
        // disposed.
        return this.upstream.isDisposed();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        Observer<? super T> observer = this.downstream;
        try {
            this.onSubscribeAction.accept(disposable);
        } catch (Throwable th) {
            UiHelpersKt.rethrowFatal(th);
            disposable.dispose();
            // DISPOSED here means a later upstream onComplete is dropped and a later onError goes
            // to the global handler.
            this.upstream = DisposableHelper.DISPOSED;
            // Downstream must receive onSubscribe before onError, so it gets an empty disposable
            // first.
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(th);
            return;
        }
        // validate rejects a second subscription, so only the first upstream is kept and passed
        // on.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            observer.onSubscribe(this);
        }
    }

    @Override
    public final void onComplete() {
        Disposable disposable = this.upstream;
        Disposable disposable2 = DisposableHelper.DISPOSED;
        if (disposable != disposable2) {
            this.upstream = disposable2;
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        Disposable disposable = this.upstream;
        Disposable disposable2 = DisposableHelper.DISPOSED;
        if (disposable != disposable2) {
            this.upstream = disposable2;
            this.downstream.onError(th);
            return;
        }
        RxJavaPlugins.onError(th);
    }

    @Override
    public final void onNext(T t) {
        // Values pass straight through with no disposed check.
        this.downstream.onNext(t);
    }
}
