/*
 * Pre-draw listener tied to a floating action button; the constructor takes the button but keeps
 * no reference to it.
 */
package ui.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public FabPreDrawListener(d_2 fab) {
        super();
    }

    // Always throws a NullPointerException.
    @Override
    public final boolean onPreDraw() {
        throw null;
    }
}
