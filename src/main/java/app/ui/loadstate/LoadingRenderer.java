package app.ui.loadstate;

import androidx.compose.runtime.Composer;

import composition.ComposableProvider;

import functions.BiFunction;
import kotlin.jvm.functions.Function0;

import app.primitives.UnitValue;

import ui.Modifier;

/**
 * Redraws OnboardingLayout with the stored state, callbacks and modifier. The flags are always the
 * constant 3073 passed through the provider.
 */
public final class LoadingRenderer implements BiFunction {
    public final Function0 onLoad;
    public final Function0 onRetry;
    public final OnboardingState state;
    public final Modifier scope;

    /**
     * The second argument becomes onRetry and the third onLoad, and OnboardingLayout receives them
     * in that same order.
     */
    public LoadingRenderer(OnboardingState onboardingState, Function0 supplier, Function0 supplier2, Modifier modifier, int changed) {
        this.state = onboardingState;
        this.onRetry = supplier;
        this.onLoad = supplier2;
        this.scope = modifier;
    }

    @Override // functions.BiFunction
    public final Object apply(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int updatedFlags = ComposableProvider.updateChangedFlags(3073);
        OnboardingScreenKt.OnboardingLayout(this.state, this.onRetry, this.onLoad, this.scope, composer, updatedFlags);
        return UnitValue.instance;
    }
}
