/*
 * Runs the action on the view's next pre-draw pass only, removing itself first. Returning true
 * lets that frame draw as normal.
 */
package app.ui.helpers;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;

public final class OnPreDrawOnce implements ViewTreeObserver.OnPreDrawListener {
    public final wu.Producer<Unit> action;
    public final View view;

    public OnPreDrawOnce(View view, wu.Producer<Unit> action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final boolean onPreDraw() {
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.action.a();
        return true;
    }
}
