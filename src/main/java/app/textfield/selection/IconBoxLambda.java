/*
 * Restart lambda that calls LegoSpinnerKt.IconContent again with the stored color, modifier and
 * size, using the flags stored at construction with bit 0 set.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.primitives.UnitValue;
import ui.IconSize;

public final class IconBoxLambda implements Function2 {
    public final IconSize $size;
    public final int $$changed;
    public final long $color;
    public final Modifier $modifier;

    public IconBoxLambda(int changed, long color, Modifier modifier, IconSize size) {
        this.$size = size;
        this.$color = color;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is OR-ed into the saved flags before updateChangedFlags; the argument order is
        // flags, color, composer, modifier, size.
        LegoSpinnerKt.IconContent(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$color, composer, this.$modifier, this.$size);
        return UnitValue.safe;
    }
}
