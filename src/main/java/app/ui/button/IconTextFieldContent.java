package app.ui.button;

import androidx.compose.runtime.Composer;
import app.miniapp.state.IndicationSource;
import app.primitives.UnitValue;
import composition.ComposableProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import interaction.InteractionSource;

/**
 * Restarts the progress button with the captured arguments.
 */
public final class IconTextFieldContent implements Function2 {
    private final String label;
    private final Function0 action;
    private final ButtonPalette colors;
    private final ButtonSize shape;
    private final ButtonState textStyle;
    private final styling.Modifier modifier;
    private final InteractionSource interactionSource;
    private final IndicationSource indication;
    private final layout.Modifier focusRequester;
    private final int flags;

    public IconTextFieldContent(String label, Function0 action, ButtonPalette colors,
            ButtonSize shape, ButtonState textStyle, styling.Modifier modifier,
            InteractionSource interactionSource, IndicationSource indication, layout.Modifier focusRequester,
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
        // The second argument is unboxed but not used. A non-Integer still fails with
        // ClassCastException.
        Composer arg = (Composer) composer;
        ((Integer) number).intValue();
        // Bit 0 is forced on, so flags 8 becomes 9. This button takes a single flags value, with
        // no extra flags.
        int newFlags = ComposableProvider.updateFlags(flags | 1);
        // The composer goes after focusRequester and before the updated flags.
        ActionButtonKt.ProgressButton(label, action, colors, shape, textStyle, modifier, interactionSource, indication, focusRequester, arg, newFlags);
        return UnitValue.instance;
    }
}
