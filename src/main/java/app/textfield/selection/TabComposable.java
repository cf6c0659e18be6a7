/*
 * Restart lambda that re-invokes buttonLabel with the captured surface, resolved background,
 * modifier and content.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;
import app.ui.lambda.ComposableContent;
import androidx.compose.ui.Modifier;
import app.ui.recompose.ComposableProvider;

public final class TabComposable implements Function2 {
    public final ButtonSurface surface;
    public final ButtonResolvedBackground background;
    public final Modifier modifier;
    public final ComposableContent content;
    public final int changed;

    public TabComposable(ButtonSurface surface, ButtonResolvedBackground background, Modifier modifier, ComposableContent content, int changed) {
        this.surface = surface;
        this.background = background;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing 1 into changed sets the lowest flag bit before conversion; the second invoke
        // argument is not used.
        int flags = ComposableProvider.changedFlags(this.changed | 1);
        ButtonComposables.buttonLabel(this.surface, this.background, this.modifier, this.content, composer, flags);
        return UnitValue.instance;
    }
}
