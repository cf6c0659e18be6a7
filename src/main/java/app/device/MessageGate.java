/*
 * Rate-limits callers with a marker message on a main-looper Handler. tryPostDelayed returns false
 * and queues the marker for 400 ms, and returns true while the marker is still pending. Only the
 * first call in each 400 ms window gets false.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;

public final class MessageGate {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final synchronized boolean hasPendingMessage() {
        return this.handler.hasMessages(0);
    }

    public final boolean tryPostDelayed() {
        synchronized (this) {
            if (hasPendingMessage()) {
                return true;
            }
            synchronized (this) {
                synchronized (this) {
                    this.handler.sendEmptyMessageDelayed(0, 400L);
                }
            }
            return false;
        }
    }
}
