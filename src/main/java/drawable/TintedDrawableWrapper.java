/*
 * Wraps another drawable and tints it with one color. The delegate is mutated, given this wrapper
 * as its callback, and recolored with an SRC_IN filter on every state change. Size, opacity and
 * drawing come from the delegate, bounds are copied to it, and its invalidate and schedule
 * requests are forwarded as this wrapper's own.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedDrawableWrapper extends Drawable implements Drawable.Callback {
    public final Drawable delegate;
    public final ColorStateList tint;
    public int alpha = 255;
    public int storedAlpha = 255;

    public TintedDrawableWrapper(Drawable drawable, int color) {
        // One entry with an empty state spec, which matches any state set, so getColorForState
        // returns color whatever the state.
        ColorStateList colorStateList = new ColorStateList(new int[][] {
                new int[0] }, new int[] { color });
        // mutate() keeps the filter and alpha changes made here from reaching other drawables that
        // share the delegate's constant state.
        this.delegate = drawable.mutate();
        this.delegate.setCallback(this);
        this.tint = colorStateList;
        // Applies the tint once at construction, with an empty state set.
        onStateChange(new int[0]);
    }

    @Override
    public final void draw(Canvas canvas) {
        this.delegate.draw(canvas);
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.delegate.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.delegate.getIntrinsicWidth();
    }

    @Override
    public final int getOpacity() {
        return this.delegate.getOpacity();
    }

    @Override
    public final boolean isStateful() {
        return this.tint.isStateful();
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public final boolean onStateChange(int[] stateSet) {
        super.onStateChange(stateSet);
        ColorStateList colorStateList = this.tint;
        int colorForState = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        Drawable drawable = this.delegate;
        drawable.setColorFilter(colorForState, mode);
        boolean z = false;
        // Looks for the one state id tested below; when it is present, alpha is used, and
        // otherwise storedAlpha.
        for (int i : stateSet) {
            if (i == 16842913) {
                z = true;
                break;
            }
        }
        drawable.setState(stateSet);
        // setAlpha writes both fields, so after any setAlpha call the same value is chosen either
        // way; before one, both are 255.
        drawable.setAlpha(z ? this.alpha : this.storedAlpha);
        return true;
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        this.storedAlpha = alpha;
        this.delegate.setAlpha(alpha);
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.delegate.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
