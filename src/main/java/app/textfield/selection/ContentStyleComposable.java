/*
 * Restart lambda that re-invokes provideContentStyle with the captured visuals, resolved
 * background, color and content. Its constructor takes a trailing int that is not stored.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;
import app.ui.lambda.ComposableContent;
import app.ui.recompose.ComposableProvider;

public final class ContentStyleComposable implements Function2 {
    public final ButtonVisuals visuals;
    public final ButtonResolvedBackground background;
    public final long color;
    public final ComposableContent content;

    public ContentStyleComposable(ButtonVisuals visuals, ButtonResolvedBackground background, long color, ComposableContent content, int i) {
        this.visuals = visuals;
        this.background = background;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flag word is always built from the constant 1, so no captured changed value feeds
        // the recomposition flags.
        int flags = ComposableProvider.changedFlags(1);
        // The composer is passed before the flags, after the four captured values.
        ButtonComposables.provideContentStyle(this.visuals, this.background, this.color, this.content, composer, flags);
        return UnitValue.instance;
    }
}
