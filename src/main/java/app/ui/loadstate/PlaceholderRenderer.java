package app.ui.loadstate;

import androidx.compose.runtime.Composer;

import composition.ComposableProvider;

import functions.BiFunction;

import app.primitives.UnitValue;

/**
 * Redraws OnboardingScreen with a fixed flag value. It holds no fields, so every call does the
 * same thing.
 */
public final class PlaceholderRenderer implements BiFunction {
    @Override // functions.BiFunction
    public final Object apply(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        OnboardingScreenKt.OnboardingScreen(ComposableProvider.updateChangedFlags(1), composer);
        return UnitValue.instance;
    }
}
