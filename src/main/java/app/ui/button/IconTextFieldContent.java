/*
 * Restart lambda for ActionButtonKt.ProgressButton. The constructor captures the label, click
 * action, palette, size, state, modifier, interaction source, indication, a composable slot and
 * the caller's flags. Each invoke repeats that call through the Composer it receives.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.Indication;
import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * Restarts the progress button with the captured arguments.
 */
public final class IconTextFieldContent implements Function2 {
    private final String label;
    private final Function0 action;
    private final ButtonPalette colors;
    /**
     * Fields are forwarded to ProgressButton in constructor order, so reordering fields or
     * arguments changes which parameter receives which value, whatever the field names say.
     */
    private final ButtonSize shape;
    private final ButtonState textStyle;
    private final Modifier modifier;
    private final MutableInteractionSource interactionSource;
    private final Indication indication;
    private final Function3 focusRequester;
    private final int flags;

    public IconTextFieldContent(String label, Function0 action, ButtonPalette colors,
            ButtonSize shape, ButtonState textStyle, Modifier modifier,
            MutableInteractionSource interactionSource, Indication indication, Function3 focusRequester,
            int flags) {
        this.label = label;
        this.action = action;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.focusRequester = focusRequester;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object number) {
        Composer arg = (Composer) composer;
        ((Integer) number).intValue();
        // The captured flags with bit 0 set go through updateChangedFlags; for example, flags 6
        // become 7 first, while odd flags are unchanged. The number passed to invoke is unboxed
        // but otherwise unused.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ActionButtonKt.ProgressButton(label, action, colors, shape, textStyle, modifier, interactionSource, indication, focusRequester, arg, newFlags);
        return UnitValue.instance;
    }
}
