/*
 * Stores the thirteen values of a ClickableIconKt.ClickableIcon call and replays it as a Function2
 * over a Composer and a changed integer. invoke delegates to t, which derives two changed-flag
 * words and calls ClickableIcon in its own parameter order, which differs from the field order. It
 * then returns UnitValue.instance.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import app.miniapp.state.ShapeSpec;
import app.miniapp.state.TypographySpec;
import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import i0.ColorsSpec;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final wu.Producer callback;
    public final c2.h_2 style;
    public final j2.i2_2 modifier;
    public final long startBits;
    public final long endBits;
    public final ShapeSpec shape;
    public final float elevation;
    public final ColorsSpec colors;
    public final TypographySpec typography;
    public final boolean enabled;
    public final w1.h_2 scope;
    public final int flags;
    public final int extraFlags;

    /**
     * The constructor's parameter order differs from the field order; callers must follow this
     * signature, where elevation and the two flag words come first.
     */
    public TextContentLambda(float elevation, int flags, int extraFlags, long startBits, long endBits, c2.h_2 style, ShapeSpec shape, TypographySpec typography, ColorsSpec colors, j2.i2_2 modifier, w1.h_2 scope, wu.Producer callback, boolean enabled) {
        this.callback = callback;
        this.style = style;
        this.modifier = modifier;
        this.startBits = startBits;
        this.endBits = endBits;
        this.shape = shape;
        this.elevation = elevation;
        this.colors = colors;
        this.typography = typography;
        this.enabled = enabled;
        this.scope = scope;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return t(composer, changed);
    }

    public final Object t(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // Example: flags 2 becomes 3 before updateChangedFlags, while extraFlags goes to it
        // without the extra bit.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int updatedExtraFlags = RecomposeScopeImplKt.updateChangedFlags(extraFlags);
        // The long values startBits and endBits pass through unchanged, just before the composer.
        ClickableIconKt.ClickableIcon(elevation, updatedFlags, updatedExtraFlags, startBits, endBits, currentComposer, style, shape, typography, colors, modifier, scope, callback, enabled);
        return UnitValue.instance;
    }
}
