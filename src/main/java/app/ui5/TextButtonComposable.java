/*
 * Recompose callback that calls ButtonComposables.textButton again with the captured ImageVector,
 * content description, modifier and tint, plus the current composer. The Integer argument is only
 * null-checked.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.graphics.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextButtonComposable implements Function2 {
    public final ImageVector imageVector;
    public final String contentDescription;
    public final Modifier modifier;
    public final long tint;
    public final int changed;
    public final int defaults;

    public TextButtonComposable(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, int changed, int defaults) {
        this.imageVector = imageVector;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets the forced low bit and normalisation; defaults is passed through as
        // captured, so the original call's defaulted parameters stay defaulted.
        ButtonComposables.textButton(this.imageVector, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
