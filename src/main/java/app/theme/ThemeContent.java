/*
 * Restart lambda for ThemeProvider.ProvideTheme. It keeps every argument of one theme call and,
 * when invoked with a Composer, calls ProvideTheme again with the same values.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import app.primitives.UnitValue;
import app.ui5.Spacings;
import composition.ComposableProvider;
import kotlin.jvm.functions.Function2;

/**
 * Restarts the theme provider with the captured arguments.
 */
public final class ThemeContent implements Function2 {
    /**
     * Each field is forwarded to ProvideTheme in the position it had in the constructor, so that
     * order, not the field names, decides which parameter receives it.
     */
    private final Spacings colors;
    private final ThemeColors typography;
    private final TypographyScale shapes;
    private final Paddings sizes;
    private final Accessibility paddings;
    private final Sizes accessibility;
    private final palette.ColorScheme motion;
    private final layout.Modifier modifier;
    private final int flags;

    public ThemeContent(Spacings colors, ThemeColors typography, TypographyScale shapes,
            Paddings sizes, Accessibility paddings, Sizes accessibility,
            palette.ColorScheme motion, layout.Modifier modifier, int flags) {
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
        this.sizes = sizes;
        this.paddings = paddings;
        this.accessibility = accessibility;
        this.motion = motion;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object number) {
        Composer arg = (Composer) composer;
        ((Integer) number).intValue();
        // Bit 0 is forced on in the captured flags before they go through updateFlags, so flags 4
        // become 5. The number passed to invoke is unboxed but not otherwise used.
        int newFlags = ComposableProvider.updateFlags(flags | 1);
        ThemeProvider.ProvideTheme(colors, typography, shapes, sizes, paddings, accessibility, motion, modifier, arg, newFlags);
        return UnitValue.instance;
    }
}
