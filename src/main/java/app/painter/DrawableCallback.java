/*
 * Forwards an Android Drawable's callbacks for a DrawablePainter. Invalidations raise the
 * painter's invalidation counter and refresh its stored size, while schedule and unschedule
 * requests go to a Handler.
 */
package app.painter;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.install.data.ResumeDownloadHandlerProvider;

import app.primitives.t_2;

import i2.f_2;

import app.ui.slots.b4_2;
import app.ui.slots.d2_2;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableCallback implements Drawable.Callback {

    public final DrawablePainter painter;
    /**
     * Its value is fetched with getValue and cast to Handler on every schedule or unschedule call.
     */
    public final t_2 handler;

    public DrawableCallback(DrawablePainter drawablePainter) {
        this.painter = drawablePainter;
        this.handler = aj0.t_2.c(new ResumeDownloadHandlerProvider(2));
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "d");
        DrawablePainter owner = painter;

        d2_2 state = owner.invalidations;
        // The counter goes up by one on each invalidation, from 3 to 4 for example, so readers of
        // this state see a new value every time.
        Integer incremented = ((Number) ((b4_2) state).getValue()).intValue() + 1;
        ((b4_2) state).setValue(incremented);

        // The size is read again from the painter's own drawable, not from the argument d, so a
        // size change made after construction shows up through DrawablePainter.h.
        long drawableSize = DrawableSizes.getSize(owner.drawable);
        state = owner.sizeState;
        f_2 size = new f_2(drawableSize);
        ((b4_2) state).setValue(size);
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long timeMillis) {
        Intrinsics.checkNotNullParameter(drawable, "d");
        Intrinsics.checkNotNullParameter(runnable, "what");
        t_2 lazyHandler = handler;
        Object value = lazyHandler.getValue();
        Handler postHandler = (Handler) value;
        // Drawable.Callback gives an uptime-based time, which is the clock Handler.postAtTime
        // uses, so the value is passed through unchanged.
        postHandler.postAtTime(runnable, timeMillis);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        Intrinsics.checkNotNullParameter(drawable, "d");
        Intrinsics.checkNotNullParameter(runnable, "what");
        t_2 lazyHandler = handler;
        Object value = lazyHandler.getValue();
        Handler postHandler = (Handler) value;
        // removeCallbacks drops every pending post of this runnable on the handler, whichever
        // drawable scheduled it.
        postHandler.removeCallbacks(runnable);
    }
}
