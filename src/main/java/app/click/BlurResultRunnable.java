package app.click;

import android.view.View;

import app.error.fullscreen.FullscreenErrorView;

/**
 * Click listener by kind; kind 1, the one the tree names, is the fullscreen error's try-again
 * button, which runs the view's dismiss callback.
 */
public final class BlurResultRunnable implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BlurResultRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((FullscreenErrorView) this.target).getDismissCallback().invoke();
    }
}
