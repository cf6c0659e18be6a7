/*
 * One class serving as two restart lambdas, chosen by kind. Kind 0 replays LoadingPlaceholder with
 * the stored object as a Modifier; any other kind replays SearchBarPreview with it as an
 * ImageVector. Both branches pass flags from updateChangedFlags(1) and ignore the runtime's int
 * argument.
 */
package app.bririlin;

import androidx.compose.runtime.Composer;

import app.graphics.ImageVector;
import app.keyboard.SearchBarKt;
import app.primitives.UnitValue;

import modifiers.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.BiFunction;

public final class PreviewSwitchComposable implements BiFunction {
    public final int kind;
    /**
     * The runtime type of this object must match the cast in the branch that kind selects; a
     * mismatch throws ClassCastException inside apply.
     */
    public final Object $$this$FirstRecommendationScreenLoadingPlaceholder;

    /**
     * The first int is ignored; only kind decides which branch apply takes.
     */
    public PreviewSwitchComposable(int i, int kind, Object obj) {
        this.kind = kind;
        this.$$this$FirstRecommendationScreenLoadingPlaceholder = obj;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The trailing 0 default mask passes the stored Modifier explicitly.
                FirstRecommendationScreenKt.LoadingPlaceholder((Modifier) this.$$this$FirstRecommendationScreenLoadingPlaceholder, composer, updateChangedFlags, 0);
                return UnitValue.instance;
            default:
                Composer composer2 = (Composer) first;
                ((Number) second).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Any kind other than 0, for example 1 or 7, lands here.
                SearchBarKt.SearchBarPreview((ImageVector) this.$$this$FirstRecommendationScreenLoadingPlaceholder, composer2, updateChangedFlags2);
                return UnitValue.instance;
        }
    }
}
