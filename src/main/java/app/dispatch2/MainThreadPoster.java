/*
 * Runs a Runnable on the handler's looper thread. Called on that thread, it runs the Runnable at
 * once; from any other thread it posts it to the handler's queue; either way it returns Unit.
 */
package app.dispatch2;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MainThreadPoster implements Function1 {
    public final Handler handler;

    public MainThreadPoster(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        Runnable runnable = (Runnable) obj;
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // When already on the looper's thread, the runnable finishes before invoke returns; posted
        // work runs later, after whatever is queued ahead of it.
        if (!Intrinsics.areEqual(Looper.myLooper(), this.handler.getLooper())) {
            this.handler.post(runnable);
        } else {
            runnable.run();
        }
        return Unit.INSTANCE;
    }
}
