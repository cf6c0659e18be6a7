/*
 * A restart lambda that recomposes AppSubtitle with the captured label and width.
 */
package app.placeholder.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.primitives.UnitValue;

public final class LabelLambda implements Function2 {
    public final String label;
    public final int width;
    public final int flags;

    public LabelLambda(String label, int width, int flags) {

        this.label = label;
        this.width = width;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        ((Integer) changed).intValue();
        // Bit 0 is ORed into the captured flags to force recomposition, so captured flags of 6
        // reach updateChangedFlags as 7.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        StoreAppListItemsKt.AppSubtitle(label, width, (Composer) composer, changedFlags);
        return UnitValue.instance;
}
}
