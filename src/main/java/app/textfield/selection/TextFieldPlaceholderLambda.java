/*
 * Restart lambda that calls TextFieldKt.Placeholder again with the stored placeholder text, cancel
 * icon button and icon variant, in the same way as TextFieldLabelLambda.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import app.ui.buttons.CancelIconButton;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;
import ui.search.SearchIconBase;

public final class TextFieldPlaceholderLambda implements Function2 {
    public final CancelIconButton $icon;
    public final String $placeholder;
    public final SearchIconBase $variant;

    /**
     * The changed parameter is not stored; invoke uses fixed flags instead.
     */
    public TextFieldPlaceholderLambda(String placeholder, CancelIconButton cancelIconButton, SearchIconBase searchIconBase, int changed) {
        this.$placeholder = placeholder;
        this.$icon = cancelIconButton;
        this.$variant = searchIconBase;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are derived from the constant 7, so every restart passes the same value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        // The argument order is text, icon button, variant, then the composer and flags.
        TextFieldKt.Placeholder(this.$placeholder, this.$icon, this.$variant, composer, changed);
        return UnitValue.safe;
    }
}
