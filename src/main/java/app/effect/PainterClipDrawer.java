/*
 * Draw function that paints a painter over the whole draw area after widening its bounds by the
 * overlay distance from MaterialEffectBottomExtensions, restoring the bounds afterwards, and draws
 * nothing when the painter is null.
 */
package app.effect;

import kotlin.Unit;

import j2.u0_2;

import kotlin.jvm.functions.Function1;

public final class PainterClipDrawer implements Function1 {
    public final u0_2 painter;
    public final MaterialEffectBottomExtensions elevationParams;

    public PainterClipDrawer(u0_2 painter, MaterialEffectBottomExtensions elevationParams) {
        this.painter = painter;
        this.elevationParams = elevationParams;
    }

    @Override
    public final Object invoke(Object obj) {
        l2.e_2 drawScope = (l2.e_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "drawScope");
        u0_2 painter = this.painter;
        if (painter != null) {
            // The overlay distance is converted to pixels and clamped at zero, so 6 px widens the
            // bounds by 6 while a negative value leaves them unchanged.
            float px = drawScope.W0(this.elevationParams.overlay);
            float inset = -(px < 0.0F ? 0.0F : px);
            drawScope.Z0().a.c(0.0F, 0.0F, 0.0F, inset);
            try {
                l2.e_2.o1(drawScope, painter, 0L, 0L, 0.0F, null, null, 126);
            } finally {
                // Undone in finally so a failed paint does not leave the shifted bounds in place
                // for later drawing.
                drawScope.Z0().a.c(-0.0F, -0.0F, -0.0F, -inset);
            }
        }
        return Unit.INSTANCE;
    }
}
