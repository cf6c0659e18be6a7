/*
 * Four-argument content lambda for a styled button. It records whether the boolean argument
 * changed in bits 0x30 of the flags. When the composer lets the body run, it calls
 * ButtonComposables.data with the stored style, appearance, colors, padding, title, shape and icon
 * flag, plus that boolean.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import functions.ModifierFactory4;
import kotlin.jvm.internal.Intrinsics;
import layout.ContentScope;
import app.primitives.UnitValue;
import ui.ButtonAppearance;
import ui.ButtonColors;
import ui.ButtonShape;
import ui.ButtonSize;
import ui.ButtonStyle;
import ui.SelectionOption;

public final class StyledButtonLambda implements ModifierFactory4 {
    /**
     * $size holds the ButtonAppearance, $iconSpec the ButtonColors, and $icon a boolean.
     */
    public final ButtonStyle $style;
    public final ButtonAppearance $size;
    public final ButtonColors $iconSpec;
    public final SelectionOption $contentPadding;
    public final String $title;
    public final ButtonShape $shape;
    public final boolean $icon;

    public StyledButtonLambda(ButtonStyle buttonStyle, ButtonAppearance buttonAppearance, ButtonColors buttonColors, SelectionOption selectionOption, String title, ButtonShape shape, boolean icon) {
        ButtonSize size = ButtonSize.Small;
        this.$style = buttonStyle;
        this.$size = buttonAppearance;
        this.$iconSpec = buttonColors;
        this.$contentPadding = selectionOption;
        this.$title = title;
        this.$shape = shape;
        this.$icon = icon;
    }

    @Override // functions.ModifierFactory4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ButtonSize size = ButtonSize.Small;
        ContentScope scope = (ContentScope) obj;
        boolean booleanValue = (Boolean) obj2;
        Composer composer = (Composer) obj3;
        int changed = (Integer) obj4;
        Intrinsics.checkNotNullParameter(scope, "$this$StyledVkButton");
        // Bits 0x30 describe the second argument; they are set to 32 when e returns true for the
        // boolean and to 16 otherwise.
        if ((changed & 0x30) == 0) {
            changed |= composer.e(booleanValue) ? 32 : 16;
        }
        // Mask 0x91 covers bit 0 and the high bits of the boolean's slot; comparing with 144 and
        // passing bit 0 lets the composer choose between running the body and calling z.
        if (composer.I(changed & 1, (changed & 0x91) != 144)) {
            // changed << 9 & 0xe000 moves bits 4-6 to bits 13-15, and 0x40000000 is added as a
            // fixed flag; for example, changed 0x20 becomes 0x4000 | 0x40000000.
            ButtonComposables.data(this.$style, this.$size, this.$iconSpec, booleanValue, this.$contentPadding, this.$title, this.$shape, this.$icon, composer, changed << 9 & 0xe000 | 0x40000000);
        } else {
            composer.z();
        }
        return UnitValue.safe;
    }
}
