/*
 * Relays every view-tree scroll change to the shared AppBarShadowView.a_2 state by calling
 * l.post(m) on it, so no work is done inside the listener itself.
 */
package appbar;

import android.view.ViewTreeObserver;

import com.vk.core.view.AppBarShadowView;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    public final AppBarShadowView.a_2 state;

    public ScrollChangeListener(AppBarShadowView.a_2 state) {
        super();
        this.state = state;
    }

    @Override  // android.view.ViewTreeObserver$OnScrollChangedListener
    public final void onScrollChanged() {
        AppBarShadowView.a_2 currentState = this.state;
        currentState.l.post(currentState.m);
    }
}
