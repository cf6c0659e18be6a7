/*
 * Restartable call into OnboardingScreenKt.OnboardingContent with the stored state, both callbacks
 * and the modifier, the stored flags with bit 1 set through updateChangedFlags, and 0 as the last
 * argument.
 */
package app.ui.loadstate;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

public final class SpinnerRenderer implements Function2 {
    public final int changedFlags;
    public final Function0 onLoad;
    public final Function0 onRetry;
    public final OnboardingState state;
    public final Modifier scope;

    /**
     * The first supplier becomes onRetry and the second onLoad; they are forwarded to
     * OnboardingContent in that order, after the state.
     */
    public SpinnerRenderer(OnboardingState onboardingState, Function0 supplier, Function0 supplier2, Modifier modifier, int changed) {
        this.state = onboardingState;
        this.onRetry = supplier;
        this.onLoad = supplier2;
        this.scope = modifier;
        this.changedFlags = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // For example, stored flags 0 become 1 and 6 become 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OnboardingScreenKt.OnboardingContent(this.state, this.onRetry, this.onLoad, this.scope, composer, updatedFlags, 0);
        return UnitValue.instance;
    }
}
