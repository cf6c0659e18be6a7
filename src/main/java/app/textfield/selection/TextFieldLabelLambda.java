/*
 * Restart lambda that calls TextFieldKt.Placeholder again with the stored label text, cancel icon
 * button and icon variant.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import app.ui.buttons.CancelIconButton;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;
import ui.search.SearchIconBase;

public final class TextFieldLabelLambda implements Function2 {
    public final CancelIconButton $icon;
    public final String $label;
    public final SearchIconBase $variant;

    /**
     * The changed parameter is not stored; invoke uses fixed flags instead.
     */
    public TextFieldLabelLambda(String label, CancelIconButton cancelIconButton, SearchIconBase searchIconBase, int changed) {
        this.$label = label;
        this.$icon = cancelIconButton;
        this.$variant = searchIconBase;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are derived from the constant 7, so every restart passes the same value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        TextFieldKt.Placeholder(this.$label, this.$icon, this.$variant, composer, changed);
        return UnitValue.safe;
    }
}
