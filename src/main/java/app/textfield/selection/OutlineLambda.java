/*
 * Restart lambda that calls DividerKt.Divider again with the stored modifier, color, width and
 * corner radius.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.primitives.UnitValue;

public final class OutlineLambda implements Function2 {
    public final long $color;
    public final float $cornerRadius;
    public final Modifier $modifier;
    public final float $width;

    /**
     * The changed parameter is accepted but not kept; invoke passes fixed flags instead.
     */
    public OutlineLambda(Modifier modifier, long color, float width, float cornerRadius, int changed) {
        this.$modifier = modifier;
        this.$color = color;
        this.$width = width;
        this.$cornerRadius = cornerRadius;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the constant 1, so every restart passes the same value regardless of
        // how the lambda was built.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DividerKt.Divider(this.$modifier, this.$color, this.$width, this.$cornerRadius, composer, changed);
        return UnitValue.safe;
    }
}
