/*
 * Draw-behind block that paints a circle whose radius is derived from maxRadius and the current
 * progress, in either a fixed fallback color or the supplied color. Progress is read from the
 * state at each draw, not captured at construction.
 */
package app.textfield.selection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import app.graphics.core.Color2;
import app.primitives.UnitValue;
import app.ui.drawing.DrawScope;
import app.ui.interpolation.Interpolation;
import app.ui.slots.FloatState;

public final class BehindDrawer implements Function1 {
    public final boolean useFallbackColor;
    public final long color;
    public final float maxRadius;
    public final FloatState progressState;

    public BehindDrawer(boolean useFallbackColor, long color, float maxRadius, FloatState progressState) {
        this.useFallbackColor = useFallbackColor;
        this.color = color;
        this.maxRadius = maxRadius;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope $this$onDrawBehind = (DrawScope) obj;
        Intrinsics.checkNotNullParameter($this$onDrawBehind, "$this$onDrawBehind");
        // useFallbackColor wins over the supplied color; when it is true, the color field is
        // ignored.
        long drawColor = this.useFallbackColor ? Color2.fallback : this.color;
        float progress = ((Number) this.progressState.getValue()).floatValue();
        // The radius is interpolated between maxRadius and 0 by progress, and the offset argument
        // is passed as 0L.
        DrawScope.drawCircle$default($this$onDrawBehind, drawColor, 0L, Interpolation.interpolate(this.maxRadius, 0.0F, progress), null, 118);
        return UnitValue.instance;
    }
}
