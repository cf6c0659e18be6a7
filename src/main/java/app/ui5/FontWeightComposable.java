/*
 * Recompose callback that calls FontWeightComposables.fontWeight again with the captured
 * thickness, color and modifier, with the modifier placed after the composer in the argument list.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FontWeightComposable implements Function2 {
    public final Modifier modifier;
    public final float thickness;
    public final long color;

    /**
     * The changed argument is accepted but not stored; invoke always passes updateChangedFlags(55)
     * instead.
     */
    public FontWeightComposable(float thickness, int changed, long color, Modifier modifier) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        FontWeightComposables.fontWeight(this.thickness, RecomposeScopeImplKt.updateChangedFlags(55), this.color, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
