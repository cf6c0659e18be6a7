/*
 * A restart lambda that recomposes placeholderDescription with the captured subtitle text, text
 * style and colors.
 */
package app.placeholder.text;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import app.primitives.UnitValue;

import app.ui.compose6.ColorSpec;

public final class SubtitleLambda implements Function2 {
    public final String subtitle;
    public final TextStyle typography;
    public final ColorSpec colors;

    public SubtitleLambda(String subtitle, TextStyle typography,
                          ColorSpec colors, int flags) {

        this.subtitle = subtitle;
        this.typography = typography;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        ((Integer) changed).getClass();
        // Only bit 0 is passed, so the subtitle, style and colors are all treated as possibly
        // changed, and placeholderDescription compares them again rather than skipping on the
        // caller's word.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        PlaceholderComponentsKt.placeholderDescription(subtitle,
                typography, colors, (Composer) composer, changedFlags);
        return UnitValue.instance;
    }
}
