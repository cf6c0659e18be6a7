/*
 * Runs blocks on the main thread through one Handler on the main looper, created lazily by
 * HandlerFactory(0) on first use.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import app.primitives.UnitValue;

import kotlin.jvm.internal.Intrinsics;

import app.util.SerializationUtils;

public final class MainThreadKt {

    public static final Lazy MAIN_HANDLER = SerializationUtils.createLazy(new HandlerFactory(0));

    public static void runOnMain(Function0 block) {
        Handler mainHandler = (Handler) MAIN_HANDLER.getValue();
        runOnHandler(mainHandler, block);
    }

    public static final void runOnHandler(Handler uiHandler, Function0<UnitValue> block) {
        Intrinsics.checkNotNullParameter(uiHandler, "uiHandler");
        // Compares the current looper with the main looper, not with uiHandler's. A call from the
        // main thread therefore runs inline even when uiHandler is bound to another looper.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            block.invoke();
        } else {
            uiHandler.postDelayed(() -> block.invoke(), 0L);
        }
    }

    public static void postDelayedOnMain(Function0 function0, long j) {
        postDelayed(function0, j, (Handler) MAIN_HANDLER.getValue());
    }

    public static void postDelayed(Function0 block, long delayMs, Handler uiHandler) {
        Intrinsics.checkNotNullParameter(uiHandler, "uiHandler");
        if (delayMs > 0) {
            uiHandler.postDelayed(() -> block.invoke(), delayMs);
        } else {
            // A zero or negative delay posts at once, wrapping the block in TaskRunnable kind 0,
            // which invokes it.
            uiHandler.post(new TaskRunnable(0, block));
        }
    }
}
