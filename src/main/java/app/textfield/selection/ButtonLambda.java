/*
 * Restart lambda for a clickable button. It stores thirteen values at construction and, on each
 * call, passes them back to ButtonComposables.clickableButton together with the given composer and
 * a fixed set of changed flags.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import graphics.Brush;
import interaction.InteractionSource;
import androidx.compose.ui.Modifier;
import app.primitives.UnitValue;
import ui.ButtonAppearance;
import ui.ButtonColors;
import ui.ButtonShape;
import ui.ButtonSize;
import ui.ButtonStyle;
import ui.ButtonTrigger;
import ui.SelectionOption;

/**
 * Several field names differ from what they hold: $shape holds the ButtonStyle, $size the
 * ButtonColors, $text the ButtonTrigger and $padding the SelectionOption.
 */
public final class ButtonLambda implements Function2 {
    public final ButtonAppearance $appearance;
    public final Brush $icon;
    public final InteractionSource $interactionSource;
    public final Modifier $modifier;
    public final SelectionOption $padding;
    public final boolean $style;
    public final ButtonTrigger $text;
    public final Function0 $onClick;
    public final ButtonStyle $shape;
    public final ButtonColors $size;
    public final boolean $textStyle;
    public final String $title;
    public final ButtonShape $buttonShape;

    /**
     * The changed parameter is accepted but not stored; invoke computes its own flags instead.
     */
    public ButtonLambda(Function0 onClick, ButtonStyle buttonStyle, ButtonAppearance appearance,
                        Modifier modifier, ButtonColors colors, Brush brush, String title, boolean textStyle, boolean style,
                        ButtonTrigger trigger, InteractionSource interactionSource, ButtonShape shape, SelectionOption padding, int changed) {
        ButtonSize size = ButtonSize.Small;
        this.$onClick = onClick;
        this.$shape = buttonStyle;
        this.$appearance = appearance;
        this.$modifier = modifier;
        this.$size = colors;
        this.$icon = brush;
        this.$title = title;
        this.$textStyle = textStyle;
        this.$style = style;
        this.$text = trigger;
        this.$interactionSource = interactionSource;
        this.$buttonShape = shape;
        this.$padding = padding;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        ButtonSize size = ButtonSize.Small;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are derived from the constant 3505 and not from a stored value, so every
        // restart passes the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3505);
        // The arguments follow the constructor's parameter order, with the composer and flags
        // appended last; reordering the fields here would silently swap arguments of the same
        // type.
        ButtonComposables.clickableButton(this.$onClick, this.$shape, this.$appearance, this.$modifier, this.$size, this.$icon, this.$title, this.$textStyle, this.$style, this.$text, this.$interactionSource, this.$buttonShape, this.$padding, composer, changed);
        return UnitValue.safe;
    }
}
