/*
 * Runs a ThrowingRunnable synchronously on subscribe and reports completion, or the thrown error,
 * to downstream. Each step checks the FlagDisposable first, so disposal stops the outcome from
 * reaching downstream.
 */
package app.rx.completable;

import app.functional.ThrowingRunnable;
import app.rx.CompletableObserver;
import app.rx.Functions;
import app.rx.RxPlugins;
import app.util.UiHelpersKt;

import core.disposable.FlagDisposable;

import androidx.datastore.preferences.protobuf.o_2;

public final class CompletableFromRunnable extends o_2 {
    public final ThrowingRunnable action;

    public CompletableFromRunnable(ThrowingRunnable action) {
        this.action = action;
    }

    @Override
    public final void G0(CompletableObserver downstream) {
        FlagDisposable flag = new FlagDisposable(Functions.EMPTY_ACTION);
        downstream.onSubscribe(flag);
        // Checked right after onSubscribe, so an observer that disposes there keeps the action
        // from running at all.
        if (!flag.isDisposed()) {
            try {
                action.run();
            } catch (Throwable e1) {
                UiHelpersKt.rethrowFatal(e1);
                if (!flag.isDisposed()) {
                    downstream.onError(e1);
                    return;
                }
                // After disposal, an error is routed to RxPlugins.onError instead of downstream.
                RxPlugins.onError(e1);
                return;
            }
            if (!flag.isDisposed()) {
                downstream.onComplete();
                return;
            }
        }
    }
}
