/*
 * Restart lambda for ActionButtonKt.IconButton. It captures the label, action, hint, palette,
 * size, state, interaction source, indication, a composable slot, a modifier and two flag words.
 * Each invoke repeats IconButton with the Composer it is given.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import app.miniapp.state.IndicationSource;
import app.primitives.UnitValue;
import composition.ComposableProvider;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import interaction.InteractionSource;

/**
 * Restarts the icon button with the captured arguments.
 */
public final class OutlinedTextFieldContent implements Function2 {
    private final String label;
    private final Function0 action;
    private final String hint;
    private final ButtonPalette colors;
    private final ButtonSize shape;
    private final ButtonState textStyle;
    private final InteractionSource interactionSource;
    private final IndicationSource indication;
    private final Function3 contentPadding;
    private final styling.Modifier modifier;
    private final int flags;
    /**
     * Second flag word; it goes through updateFlags without the bit-0 OR applied to flags.
     */
    private final int extraFlags;

    public OutlinedTextFieldContent(String label, Function0 action, String hint,
            ButtonPalette colors, ButtonSize shape, ButtonState textStyle,
            InteractionSource interactionSource, IndicationSource indication,
            Function3 contentPadding, styling.Modifier modifier, int flags,
            int extraFlags) {
        this.label = label;
        this.action = action;
        this.hint = hint;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.contentPadding = contentPadding;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object composer, Object number) {
        Composer arg = (Composer) composer;
        ((Integer) number).intValue();
        // For example, captured flags 6 become 7 before updateFlags, while extraFlags 6 goes in as
        // 6.
        int newFlags = ComposableProvider.updateFlags(flags | 1);
        int newFlags2 = ComposableProvider.updateFlags(extraFlags);
        // Arguments follow field order, with the Composer and both derived flag words last. The
        // number passed to invoke is unboxed but not used.
        ActionButtonKt.IconButton(label, action, hint, colors, shape, textStyle, interactionSource, indication, contentPadding, modifier, arg, newFlags, newFlags2);
        return UnitValue.instance;
    }
}
