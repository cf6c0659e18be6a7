/*
 * Attaches a ClickCounter with a new counter of its own to the view, so each bound view counts its
 * clicks separately. A null view gets nothing.
 */
package auth.ui2;

import android.view.View;

import intrinsics.HandleConfirmationShownContinuation;

public final class ClickListenerBinder {
    public static void bindClickListener(ClickListenerBinder clickListenerBinder, View view) {
        HandleConfirmationShownContinuation counter = new HandleConfirmationShownContinuation();

        if (view != null) {
            view.setOnClickListener(new ClickCounter(counter));
        }
    }
}
