/*
 * Restart lambda for AppsCountTitle. It keeps a title, an app count and a Modifier, and calls
 * AppsCountTitle again with them on the Composer it is given.
 */
package app.bririlin;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import modifiers.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.BiFunction;

public final class TextRowComposable implements BiFunction {
    public final String $title;
    public final int $appCount;
    public final Modifier $buttonRowTitleStyle;

    /**
     * The trailing int is not stored, so the replay always uses flags from updateChangedFlags(1),
     * not the caller's.
     */
    public TextRowComposable(String str, int i, Modifier modifier, int i2) {
        this.$title = str;
        this.$appCount = i;
        this.$buttonRowTitleStyle = modifier;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // The runtime's int second argument is read and discarded.
        BririLinScreenKt.AppsCountTitle(this.$title, this.$appCount, this.$buttonRowTitleStyle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return UnitValue.instance;
    }
}
