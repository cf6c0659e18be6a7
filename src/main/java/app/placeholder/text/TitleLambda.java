/*
 * A restart lambda that recomposes placeholderTitle with the captured title, text style and
 * colors, mirroring SubtitleLambda for the title line.
 */
package app.placeholder.text;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import app.primitives.UnitValue;

import app.ui.compose6.ColorSpec;

public final class TitleLambda implements Function2 {
    public final String title;
    public final TextStyle typography;
    public final ColorSpec colors;

    public TitleLambda(String title, TextStyle typography, ColorSpec colors, int flags) {

        this.title = title;
        this.typography = typography;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        ((Integer) changed).getClass();
        // Only bit 0 is passed, so placeholderTitle treats the title, style and colors as possibly
        // changed and compares each of them itself.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        PlaceholderComponentsKt.placeholderTitle(title,
                typography, colors, (Composer) composer, changedFlags);
        return UnitValue.instance;
    }
}
