/*
 * One-shot pre-draw listener that holds a view and a DecorViewAction and, once it is registered on
 * the view's tree observer, hands the view to that action just before the next frame is drawn.
 */
package app.ui.helpers;

import android.view.View;
import android.view.ViewTreeObserver;

import app.decor.DecorViewAction;

public final class PreDrawCallbackRunner implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final DecorViewAction callback;

    public PreDrawCallbackRunner(View view, DecorViewAction callback) {
        this.view = view;
        this.callback = callback;
    }

    // Runs the callback once on the next pre-draw and cancels that frame.
    @Override
    public final boolean onPreDraw() {
        View view = this.view;
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // Removing the listener before the action runs means the action runs at most once,
            // even if it triggers another pre-draw pass.
            viewTreeObserver.removeOnPreDrawListener(this);
        }
        callback.invoke(view);
        // Android then normally schedules a fresh traversal, so the view is still drawn after the
        // action.
        return false;
    }
}
