/*
 * Restartable call into OnboardingScreenKt.OnboardingLayout with the stored state, the two
 * callbacks, the modifier, flags and 0. The flags come from a fixed constant passed through
 * updateChangedFlags, not from the stored or incoming values.
 */
package app.ui.loadstate;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

public final class LoadingRenderer implements Function2 {
    public final Function0 onLoad;
    public final Function0 onRetry;
    public final OnboardingState state;
    public final Modifier scope;

    /**
     * The first supplier is kept as onRetry and the second as onLoad, and they reach
     * OnboardingLayout in that same order.
     */
    public LoadingRenderer(OnboardingState onboardingState, Function0 supplier, Function0 supplier2, Modifier modifier, int changed) {
        this.state = onboardingState;
        this.onRetry = supplier;
        this.onLoad = supplier2;
        this.scope = modifier;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        OnboardingScreenKt.OnboardingLayout(this.state, this.onRetry, this.onLoad, this.scope, composer, updatedFlags, 0);
        return UnitValue.instance;
    }
}
