/*
 * Dismisses a view without a gesture. If the swipe-dismiss behavior allows it, the view is shifted
 * one full width sideways and made fully transparent.
 */
package app.behavior;

import android.view.View;

import app.view.ViewCompat;
import app.view.ViewCompatInfo;

import app.view.command.ViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissCallback implements ViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean dismissView(View view) {
        // Returns false and leaves the view untouched when the behavior refuses to dismiss it.
        if (!this.behavior.canSwipeDismissView(view)) {
            return false;
        }
        boolean rtl = false;
        WeakHashMap<View, ViewCompatInfo> weakHashMap = ViewCompat.viewInfo;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        if (view.getLayoutDirection() == 1) {
            rtl = true;
        }
        // Direction 0 moves the view toward its end side (right in LTR, left in RTL), direction 1
        // toward its start side, and any other value always moves it right; e.g. a 300px-wide LTR
        // view with direction 1 is offset by -300.
        int i = this.behavior.swipeDirection;
        if (i == 0) {
            if (rtl) {
                view.offsetLeftAndRight(-view.getWidth());
            } else {
                view.offsetLeftAndRight(view.getWidth());
            }
        } else if (i != 1) {
            view.offsetLeftAndRight(view.getWidth());
        } else if (rtl) {
            view.offsetLeftAndRight(view.getWidth());
        } else {
            view.offsetLeftAndRight(-view.getWidth());
        }
        view.setAlpha(0.0f);
        return true;
    }
}
