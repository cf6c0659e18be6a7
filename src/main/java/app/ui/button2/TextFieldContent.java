/*
 * Captures the arguments of one FocusableButtonKt.FocusableButton call and repeats that call each
 * time invoke receives a Composer, returning Unit.
 */
package app.ui.button2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.primitives.UnitValue;
import androidx.compose.ui.Modifier;

public final class TextFieldContent implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onAction;
    public final Function0 $onValueChange;
    public final ImageVector $style;
    public final boolean $value;
    public final boolean $enabled;
    public final String $text;
    public final int reusableHash;
    public final int reusableHash2;
    public final boolean singleLine;

    /**
     * Fields keep constructor order, which is also the order the call passes them: text,
     * onValueChange, onAction, value, enabled, singleLine, modifier, style.
     */
    public TextFieldContent(String text, Function0 onValueChange, Function0 onAction, boolean value, boolean enabled, boolean singleLine, Modifier modifier, ImageVector style, int reusableHash, int reusableHash2) {
        this.$text = text;
        this.$onValueChange = onValueChange;
        this.$onAction = onAction;
        this.$value = value;
        this.$enabled = enabled;
        this.singleLine = singleLine;
        this.$modifier = modifier;
        this.$style = style;
        this.reusableHash = reusableHash;
        this.reusableHash2 = reusableHash2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // reusableHash feeds the changed flags with bit 0 set, so 4 becomes 5, while reusableHash2
        // goes through unchanged as the final argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.reusableHash | 1);
        FocusableButtonKt.FocusableButton(this.$text, this.$onValueChange, this.$onAction, this.$value, this.$enabled, this.singleLine, this.$modifier, this.$style, composer, updateChangedFlags, this.reusableHash2);
        return UnitValue.INSTANCE;
    }
}
