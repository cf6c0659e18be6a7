/*
 * Content for a decoration box. It receives the inner text field composable, records its change
 * state, and when the composer lets the body run it wraps that field in DecoratedTextField using
 * the stored InteractionSource and SearchDecorationParams.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import interaction.InteractionSource;
import kotlin.jvm.internal.Intrinsics;
import app.primitives.UnitValue;

public final class TextFieldContentLambda implements Function3 {
    public final SearchDecorationParams $colors;
    public final InteractionSource $textFieldStyle;

    /**
     * $textFieldStyle holds the InteractionSource and $colors the SearchDecorationParams.
     */
    public TextFieldContentLambda(InteractionSource interactionSource, SearchDecorationParams searchDecorationParams) {
        this.$textFieldStyle = interactionSource;
        this.$colors = searchDecorationParams;
    }

    @Override // functions.AnimatedVisibilityContent
    public final Object invoke(Object object, Object arg1, Object arg2) {
        Function2 biFunction = (Function2) object;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        Intrinsics.checkNotNullParameter(biFunction, "textField");
        if ((changed & 6) == 0) {
            // When bits 0x6 are unset, they are filled from the composer's m check on the text
            // field: 4 if it returns true, 2 otherwise.
            changed |= composer.m(biFunction) ? 4 : 2;
        }
        if (composer.I(changed & 1, (changed & 0x13) != 18)) {
            // Shifting left by 3 and masking with 0x70 moves the text field's bits from the first
            // slot into the second, because the field is the second argument of
            // DecoratedTextField; for example, 4 becomes 0x20.
            TextFieldKt.DecoratedTextField(this.$textFieldStyle, biFunction, this.$colors, composer, changed << 3 & 0x70);
        } else {
            composer.z();
        }
        return UnitValue.safe;
    }
}
