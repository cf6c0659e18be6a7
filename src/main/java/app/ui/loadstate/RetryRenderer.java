/*
 * Renders one of two composables into the stored modifier, picked by kind: kind 0 draws
 * OnboardingBackground and every other kind draws a FeedSections section. Both branches pass
 * updateChangedFlags(7) as flags.
 */
package app.ui.loadstate;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.placeholder.compose.FeedSections;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

public final class RetryRenderer implements Function2 {
    public final int kind;
    public final Modifier scope;

    /**
     * The modifier comes first and kind comes last, so new RetryRenderer(m, f, 1) selects the feed
     * section.
     */
    public RetryRenderer(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.scope = modifier;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (kind) {
            case 0:
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                OnboardingScreenKt.OnboardingBackground(this.scope, composer, updatedFlags);
                return UnitValue.instance;
            default:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(7);
                FeedSections.INSTANCE.section(this.scope, composer, updatedFlags2);
                return UnitValue.instance;
        }
    }
}
