package app.textfield.selection;

import androidx.compose.runtime.a_2;
import app.ui.buttons.CancelIconButton;
import androidx.compose.runtime.RecomposeScopeImplKt;
import functions.BiFunction;
import app.primitives.UnitValue;
import ui.search.SearchIconBase;

/**
 * Makes the same Placeholder call as TextFieldLabelLambda: the captured placeholder text, cancel
 * button and variant with a fixed changed mask of 7.
 */
public final class TextFieldPlaceholderLambda implements BiFunction {
    public final CancelIconButton $icon;
    public final String $placeholder;
    public final SearchIconBase $variant;

    public TextFieldPlaceholderLambda(String placeholder, CancelIconButton cancelIconButton, SearchIconBase searchIconBase, int changed) {
        this.$placeholder = placeholder;
        this.$icon = cancelIconButton;
        this.$variant = searchIconBase;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        a_2 composer = (a_2) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        TextFieldKt.Placeholder(this.$placeholder, this.$icon, this.$variant, composer, changed);
        return UnitValue.safe;
    }
}
