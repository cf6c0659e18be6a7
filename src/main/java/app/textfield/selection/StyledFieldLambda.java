package app.textfield.selection;

import androidx.compose.runtime.a_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import functions.BiFunction;
import app.primitives.UnitValue;
import search.TextFieldStyle;

/**
 * Re-invokes TextFieldKt.Overlay with the captured disabled, withBorder and style values and a
 * fixed changed mask of 1.
 */
public final class StyledFieldLambda implements BiFunction {
    public final boolean $disabled;
    public final TextFieldStyle $size;
    public final boolean $withBorder;

    public StyledFieldLambda(boolean disabled, boolean withBorder, TextFieldStyle style, int changed) {
        this.$disabled = disabled;
        this.$withBorder = withBorder;
        this.$size = style;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        a_2 composer = (a_2) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        TextFieldKt.Overlay(this.$disabled, this.$withBorder, this.$size, composer, changed);
        return UnitValue.safe;
    }
}
