/*
 * Runs later to clear a compose view's pending hover-exit flag and to redispatch the saved event
 * through j0.
 */
package app.ui.compose;

import android.view.MotionEvent;

import app.ui.compose.r_2;

// Clears the pending hover-exit flag and sends the stored
// ACTION_HOVER_EXIT event again.
public final class HoverExitClearTask implements Runnable {
    public final r_2 view;

    public HoverExitClearTask(r_2 composeView) {
        this.view = composeView;
    }

    @Override
    public final void run() {
        r_2 composeView = this.view;
        // The flag is cleared before the check, so it is already false if the stored event turns
        // out not to be ACTION_HOVER_EXIT (masked action 10) and the exception is thrown.
        composeView.J0 = false;
        MotionEvent event = composeView.B0;
        if (event.getActionMasked() != 10) {
            throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
        }
        composeView.j0(event);
    }
}
