/*
 * Restart lambda for FirstRecommendationScreenKt.ItemsRow. It keeps one Modifier and, when invoked
 * with a Composer, calls ItemsRow again with flags from updateChangedFlags(1).
 */
package app.bririlin;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import modifiers.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.BiFunction;

public final class ContentComposable implements BiFunction {
    public final Modifier $$this$FirstRecommendationScreenItemsRow;

    /**
     * The int argument is dropped, so the replay never sees the caller's flags.
     */
    public ContentComposable(Modifier modifier, int i) {
        this.$$this$FirstRecommendationScreenItemsRow = modifier;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The final 0 is the default-parameter mask, so the captured Modifier is passed as an
        // explicit value.
        FirstRecommendationScreenKt.ItemsRow(this.$$this$FirstRecommendationScreenItemsRow, composer, updateChangedFlags, 0);
        return UnitValue.instance;
    }
}
