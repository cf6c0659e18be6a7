/*
 * Keeps the current RefreshState, notifies an optional listener on each change, and owns a
 * countdown timer whose ticks and finish go to a MultiActionFunction built for this holder.
 */
package app.state3;

import android.os.CountDownTimer;

import app.ui2.MultiActionFunction;

import kotlin.jvm.internal.Intrinsics;

public abstract class RefreshStateHolder {

    public RefreshState _state;
    public Object _listener;
    public int refreshCountdown;
    public final RefreshTimer timer;

    public RefreshStateHolder() {
        // refreshCountdown is still at its default here, so the first state is Inactive(0).
        this._state = new RefreshState.Inactive(refreshCountdown);
        this.timer = new RefreshTimer(new MultiActionFunction(2, this));
    }

    public final void setState(RefreshState value) {
        Intrinsics.checkNotNullParameter(value, "value");
        _state = value;
        Object listener = _listener;
        // The listener is notified on every set, even when the new value equals the old one;
        // _listener must be a RefreshListener or this cast throws.
        if (listener != null) ((RefreshListener) listener).onStateChanged(value);
    }

    public static final class RefreshTimer extends CountDownTimer {

        public final MultiActionFunction owner;

        public RefreshTimer(MultiActionFunction function) {
            // Once started, the timer runs 5000 ms and ticks every 1000 ms; onTick passes the
            // milliseconds left and onFinish passes 0, both to owner.l.
            super(5000L, 1000L);
            this.owner = function;
        }

        @Override
        public final void onFinish() {
            Long timeUntilFinished = 0L;
            owner.l(timeUntilFinished);
        }

        @Override
        public final void onTick(long timeUntilFinished) {
            owner.l(timeUntilFinished);
        }
    }
}
