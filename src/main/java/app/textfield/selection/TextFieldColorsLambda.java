/*
 * Restart lambda that calls TextFieldKt.DecoratedTextField again with the stored
 * InteractionSource, inner text field and decoration parameters. Unlike several of its neighbours,
 * it keeps the caller's flags and passes them on with bit 0 set.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import interaction.InteractionSource;
import app.primitives.UnitValue;

public final class TextFieldColorsLambda implements Function2 {
    public final InteractionSource $colors;
    public final SearchDecorationParams $state;
    public final Function2 $textField;
    public final int $$changed;

    /**
     * $colors holds the InteractionSource, $state the SearchDecorationParams and $textField the
     * inner composable.
     */
    public TextFieldColorsLambda(InteractionSource interactionSource, Function2 biFunction, SearchDecorationParams searchDecorationParams, int changed) {
        this.$colors = interactionSource;
        this.$textField = biFunction;
        this.$state = searchDecorationParams;
        this.$$changed = changed;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The argument order is interaction source, text field, then parameters, which differs
        // from the constructor's order.
        TextFieldKt.DecoratedTextField(this.$colors, this.$textField, this.$state, composer, changed);
        return UnitValue.safe;
    }
}
