/*
 * Restart lambda for ActionButtonKt.TextButton. The constructor captures the label, action,
 * modifier, hint, palette, size, state, interaction source, indication and two flag words. Each
 * invoke repeats TextButton through the Composer it receives.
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

/**
 * Restarts the text button with the captured arguments.
 */
public final class TextFieldContent implements Function2 {
    private final String label;
    private final Function0 action;
    private final Modifier modifier;
    private final String hint;
    private final ButtonPalette colors;
    private final ButtonSize shape;
    private final ButtonState textStyle;
    private final MutableInteractionSource interactionSource;
    private final Indication indication;
    private final int flags;
    /**
     * Passed to TextButton as it is; only flags goes through updateChangedFlags.
     */
    private final int extraFlags;

    public TextFieldContent(String label, Function0 action, Modifier modifier, String hint,
            ButtonPalette colors, ButtonSize shape, ButtonState textStyle,
            MutableInteractionSource interactionSource, Indication indication, int flags, int extraFlags) {
        this.label = label;
        this.action = action;
        this.modifier = modifier;
        this.hint = hint;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object composer, Object number) {
        Composer arg = (Composer) composer;
        ((Integer) number).intValue();
        // Bit 0 is forced on, so flags 4 become 5 before updateChangedFlags, and odd flags stay
        // the same. The number handed to invoke is unboxed and ignored.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Arguments are forwarded in field order, with modifier third, right after action.
        ActionButtonKt.TextButton(label, action, modifier, hint, colors, shape, textStyle, interactionSource, indication, arg, newFlags, extraFlags);
        return UnitValue.instance;
    }
}
