/*
 * Restart lambda that calls TextFieldKt.Overlay again with the stored disabled flag, border flag
 * and style.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;
import search.TextFieldStyle;

public final class StyledFieldLambda implements Function2 {
    public final boolean $disabled;
    public final TextFieldStyle $size;
    public final boolean $withBorder;

    /**
     * The changed parameter is not stored; $size holds the TextFieldStyle.
     */
    public StyledFieldLambda(boolean disabled, boolean withBorder, TextFieldStyle style, int changed) {
        this.$disabled = disabled;
        this.$withBorder = withBorder;
        this.$size = style;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the constant 1, so every restart passes the same value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        TextFieldKt.Overlay(this.$disabled, this.$withBorder, this.$size, composer, changed);
        return UnitValue.safe;
    }
}
