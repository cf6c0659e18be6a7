/*
 * Recompose callback that calls Text.layoutStyledText again with the captured style and content.
 * The constructor's changed value is not kept; the call always passes updateChangedFlags(1).
 */
package app.ui5;

import androidx.compose.runtime.Composer;

import app.content.ComposableContent;
import app.model.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    public final TextStyle style;
    public final ComposableContent content;

    public IconComposable(TextStyle style, ComposableContent content, int changed) {
        this.style = style;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Text.layoutStyledText(this.style, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
