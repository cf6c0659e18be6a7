/*
 * Runs the callable synchronously on subscribe and discards its result. It then reports
 * completion, or the thrown error, to downstream unless the observer disposed the FlagDisposable
 * in the meantime. The callable runs even when disposal happened during onSubscribe.
 */
package app.rx.completable;

import app.rx.CompletableObserver;
import app.rx.Functions;
import app.rx.RxPlugins;
import app.util.UiHelpersKt;

import core.disposable.FlagDisposable;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.concurrent.Callable;

public final class CompletableFromCallable extends o_2 {
    public final Callable<?> callable;

    public CompletableFromCallable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public final void G0(CompletableObserver downstream) {
        FlagDisposable flag = new FlagDisposable(Functions.EMPTY_ACTION);
        downstream.onSubscribe(flag);
        try {
            callable.call();
        } catch (Throwable e1) {
            UiHelpersKt.rethrowFatal(e1);
            // An error that arrives after disposal goes to RxPlugins.onError instead of
            // downstream.
            if (!flag.isDisposed()) {
                downstream.onError(e1);
                return;
            }
            RxPlugins.onError(e1);
            return;
        }
        if (!flag.isDisposed()) {
            downstream.onComplete();
            return;
        }
    }
}
