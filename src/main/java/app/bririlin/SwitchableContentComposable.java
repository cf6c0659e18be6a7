/*
 * One class serving as two restart lambdas, chosen by kind. Kind 0 replays
 * FirstRecommendationScreenContent with the stored object as a Modifier; any other kind replays
 * SettingsScreen with it as a List. Each branch passes flags from updateChangedFlags(1).
 */
package app.bririlin;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import modifiers.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import settings.tv.ui.SettingsScreenKt;

import functions.BiFunction;

public final class SwitchableContentComposable implements BiFunction {
    public final int kind;
    /**
     * Holds a Modifier for kind 0 or a List for any other kind; a wrong pairing fails with
     * ClassCastException when apply runs.
     */
    public final Object $$this$FirstRecommendationScreenContent;

    /**
     * The first int is not stored; kind alone selects the branch.
     */
    public SwitchableContentComposable(int i, int kind, Object obj) {
        this.kind = kind;
        this.$$this$FirstRecommendationScreenContent = obj;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The trailing 0 default mask means the stored Modifier is used as given.
                FirstRecommendationScreenKt.FirstRecommendationScreenContent((Modifier) this.$$this$FirstRecommendationScreenContent, composer, updateChangedFlags, 0);
                return UnitValue.instance;
            default:
                Composer composer2 = (Composer) first;
                ((Number) second).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // SettingsScreen takes no default mask, only the list, the Composer and the flags.
                SettingsScreenKt.SettingsScreen((List) this.$$this$FirstRecommendationScreenContent, composer2, updateChangedFlags2);
                return UnitValue.instance;
        }
    }
}
