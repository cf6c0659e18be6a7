/*
 * Uses the same gate as DebouncedClickListener and shares its throttle, but passes an accepted
 * click to a Kotlin Function1, with the clicked view as its argument.
 */
package app.ui.helpers;

import android.view.View;

import app.device.MessageGate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DebouncedFunctionClickListener implements View.OnClickListener {
    public final Function1 listener;

    public DebouncedFunctionClickListener(Function1 function1) {
        this.listener = function1;
    }

    @Override
    public final void onClick(View view) {
        MessageGate throttle = ViewClickUtils.getThrottle();
        // Drops the click while a throttle message is pending, otherwise schedules one for 400 ms.
        synchronized (throttle) {
            if (throttle.hasPendingMessage()) {
                return;
            }
            synchronized (throttle) {
                throttle.handler.sendEmptyMessageDelayed(0, 400L);
            }
        }
        // A null view throws here before the function is called, even though the gate is already
        // armed.
        Intrinsics.checkNotNull(view);
        this.listener.invoke(view);
    }
}
