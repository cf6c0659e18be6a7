/*
 * Restart lambda for the full text field. It stores fifteen values and two flag words at
 * construction and, on each call, passes them back to TextFieldKt.TextField with the given
 * composer.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.graphics.gesture.Border;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import input.TextFieldValue;
import interaction.InteractionSource;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import app.primitives.UnitValue;
import ui.search.SearchIconBase;
import search.TextFieldStyle;

public final class TextFieldFullLambda implements Function2 {
    /**
     * $colors holds the InteractionSource and $size the TextFieldStyle; $variant, $variant1 and
     * $variant2 keep their constructor order.
     */
    public final Function1 $onFocusChange;
    public final InteractionSource $colors;
    public final boolean $enabled;
    public final Function1 $onValueChange;
    public final int $$changed;
    public final int $$changed1;
    public final Function0 $onSubmit;
    public final boolean $readOnly;
    public final boolean $showError;
    public final TextFieldStyle $size;
    public final String $title;
    public final Border $transformation;
    public final TextFieldValue $value;
    public final SearchIconBase $variant;
    public final SearchIconBase $variant1;
    public final SearchIconBase $variant2;
    public final Modifier $modifier;

    /**
     * The flags are split over two ints, changed and changed1; both are stored and passed back on
     * each restart.
     */
    public TextFieldFullLambda(TextFieldValue value, String title, Modifier modifier, boolean enabled, boolean readOnly,
                               SearchIconBase variant, SearchIconBase variant1, SearchIconBase variant2, InteractionSource interactionSource, Function1 onValueChange,
                               Function0 onSubmit, boolean showError, TextFieldStyle style, Border transformation, Function1 onFocusChange, int changed, int changed1) {
        this.$value = value;
        this.$title = title;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$variant = variant;
        this.$variant1 = variant1;
        this.$variant2 = variant2;
        this.$colors = interactionSource;
        this.$onValueChange = onValueChange;
        this.$onSubmit = onSubmit;
        this.$showError = showError;
        this.$size = style;
        this.$transformation = transformation;
        this.$onFocusChange = onFocusChange;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first flag word gets bit 0 before updateChangedFlags; the second word goes
        // through the same call unmodified.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The arguments follow the constructor's order; the three SearchIconBase values and the
        // two Function1 callbacks share types, so a reorder would compile and swap them silently.
        TextFieldKt.TextField(this.$value, this.$title, this.$modifier, this.$enabled, this.$readOnly, this.$variant, this.$variant1, this.$variant2, this.$colors, this.$onValueChange, this.$onSubmit, this.$showError, this.$size, this.$transformation, this.$onFocusChange, composer, changed, changed1);
        return UnitValue.safe;
    }
}
