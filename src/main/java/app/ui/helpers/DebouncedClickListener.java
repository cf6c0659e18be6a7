/*
 * Wraps a click listener so a click goes through only when the process-wide gate from
 * ViewClickUtils.getThrottle has no pending message. Each accepted click arms the gate, so further
 * clicks on any debounced view within 400 ms are dropped.
 */
package app.ui.helpers;

import android.view.View;

import app.device.MessageGate;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View.OnClickListener listener;

    public DebouncedClickListener(View.OnClickListener onClickListener) {
        this.listener = onClickListener;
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
        this.listener.onClick(view);
    }
}
