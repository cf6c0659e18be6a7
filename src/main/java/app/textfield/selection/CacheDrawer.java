/*
 * drawWithCache block that, each time the cache is built, wraps a new BehindDrawer with the same
 * color choice, radius and progress state into a draw-behind callback, and returns that as the
 * cache result.
 */
package app.textfield.selection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import app.ui.draw.DrawCallback;
import app.ui.slots.FloatState;
import ui.graphics.CacheDrawScope;

public final class CacheDrawer implements Function1 {
    public final boolean useFallbackColor;
    public final long color;
    public final float maxRadius;
    public final FloatState progressState;

    public CacheDrawer(boolean useFallbackColor, long color, float maxRadius, FloatState progressState) {
        this.useFallbackColor = useFallbackColor;
        this.color = color;
        this.maxRadius = maxRadius;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object obj) {
        CacheDrawScope $this$drawWithCache = (CacheDrawScope) obj;
        Intrinsics.checkNotNullParameter($this$drawWithCache, "$this$drawWithCache");
        // The progress state is read when BehindDrawer runs, not here, so building the cache does
        // not freeze the progress value.
        BehindDrawer behindDrawer = new BehindDrawer(this.useFallbackColor, this.color, this.maxRadius, this.progressState);
        // The drawer is wrapped in a DrawCallback tagged 1 before being handed to onDrawBehind.
        return $this$drawWithCache.onDrawBehind(new DrawCallback(1, behindDrawer));
    }
}
