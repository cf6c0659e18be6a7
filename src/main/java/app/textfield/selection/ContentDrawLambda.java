/*
 * First stage of a text selection highlight. Inside drawWithCache it registers a
 * SelectionDrawLambda, which receives the same layout state, flag, density and Dp for the per-draw
 * stage.
 */
package app.textfield.selection;

import cache.DrawCacheScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.ui.slots.MutableState;
import units.Density;
import units.Dp;

public final class ContentDrawLambda implements Function1 {
    public final MutableState $color;
    public final boolean $highlight;
    public final Density $theme;
    public final Dp $title;

    public ContentDrawLambda(MutableState mutableState, boolean highlight, Density density, Dp dp) {
        this.$color = mutableState;
        this.$highlight = highlight;
        this.$theme = density;
        this.$title = dp;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawCacheScope drawCacheScope = (DrawCacheScope) obj;
        Intrinsics.checkNotNullParameter(drawCacheScope, "$this$drawWithCache");
        // The MutableState itself is handed on, not its current value, so each draw reads the
        // newest layout result without the cache being rebuilt.
        return drawCacheScope.onDrawWithContent(new SelectionDrawLambda(this.$color, this.$highlight, this.$theme, this.$title));
    }
}
