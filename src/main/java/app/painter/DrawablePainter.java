/*
 * Paints an Android Drawable into a draw scope. The constructor sizes the drawable to its
 * intrinsic bounds and creates two state holders, an invalidation counter and the current size,
 * which DrawableCallback updates. f attaches that callback, shows the drawable and starts it if it
 * is Animatable. e, and b through it, reverse those steps. i draws at the scope's size, and the
 * other overrides forward alpha, color filter and layout direction to the drawable.
 */
package app.painter;

import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.i_2;

import math.h_2;

import app.primitives.m_2;
import app.primitives.t_2;

import i2.f_2;

import j2.b1_2;
import j2.w0_2;
import j2.z_2;

import l2.e_2;

import app.ui.slots.b4_2;
import app.ui.slots.d2_2;
import app.ui.slots.n3_2;

import kotlin.jvm.internal.Intrinsics;

import z3.o_2;

public final class DrawablePainter extends o2.c_2 implements n3_2 {

    public final Drawable drawable;
    /**
     * Holds a producer for a DrawableCallback bound to this painter, made through SourceFactory
     * kind 0.
     */
    public final t_2 callback;
    public final d2_2 invalidations;
    public final d2_2 sizeState;

    public DrawablePainter(Drawable drawable) {
        this.drawable = drawable;
        this.invalidations = i_2.g(0);
        long drawableSize = DrawableSizes.getSize(drawable);
        this.sizeState = i_2.g(new f_2(drawableSize));
        this.callback = aj0.t_2.c(new SourceFactory(0, this));
        // A negative intrinsic width or height, which drawables without an intrinsic size report,
        // leaves the bounds unset here; i sets them at draw time anyway.
        if (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) return;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    @Override
    public final boolean a(float alpha) {
        // Alpha is scaled to the drawable's range, so 0.5 gives 127.5, which zu.a_2.b and h_2.g,
        // with bounds 0 and 255, turn into an int.
        int alphaInt = h_2.g(zu.a_2.b(alpha * 255), 0, 255);
        drawable.setAlpha(alphaInt);
        return true;
    }

    @Override
    public final void b() {
        e();
    }

    @Override
    public final boolean c(b1_2 composeColorFilter) {
        // A null filter clears any color filter already set on the drawable.
        ColorFilter colorFilter = composeColorFilter != null ? composeColorFilter.a : null;
        drawable.setColorFilter(colorFilter);
        return true;
    }

    @Override
    public final void d(o_2 layoutDirection) {
        o_2 direction = layoutDirection;
        Intrinsics.checkNotNullParameter(direction, "layoutDirection");
        int value = 1;
        // The first direction maps to 0, the second keeps 1.
        switch (direction.ordinal()) {
            case 0:
                value = 0;
                break;
            case 1:
                break;
            default:
                throw new m_2();
        }
        drawable.setLayoutDirection(value);
    }

    @Override
    public final void e() {
        Drawable drawable = this.drawable;
        boolean stopped = drawable instanceof Animatable;
        if (stopped) ((Animatable) drawable).stop();
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override
    public final void f() {
        Drawable.Callback callback = (Drawable.Callback) this.callback.getValue();
        Drawable drawable = this.drawable;
        // The callback is attached before setVisible and start, so any invalidation or scheduling
        // they trigger reaches DrawableCallback.
        drawable.setCallback(callback);
        drawable.setVisible(true, true);
        boolean started = drawable instanceof Animatable;
        if (started) ((Animatable) drawable).start();
    }

    @Override
    public final long h() {
        b4_2 observable = (b4_2) this.sizeState;
        return ((f_2) observable.getValue()).a;
    }

    @Override
    public final void i(e_2 drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
        w0_2 canvas2 = drawScope.Z0().a();
        ((Number) ((b4_2) this.invalidations).getValue()).intValue();
        // The packed size holds the width's float bits in the high 32 bits and the height's in the
        // low 32 bits; zu.a_2.b turns each half into whole pixels.
        int width = zu.a_2.b(Float.intBitsToFloat((int) (drawScope.d() >> 32)));
        int height = zu.a_2.b(Float.intBitsToFloat((int) (drawScope.d() & 0xFFFFFFFF)));
        Drawable drawable = this.drawable;
        drawable.setBounds(0, 0, width, height);
        try {
            canvas2.g();
            drawable.draw(z_2.a(canvas2));
        } finally {
            // o runs in the finally block, so the g call made before drawing is matched even when
            // draw throws.
            canvas2.o();
        }
    }
}
