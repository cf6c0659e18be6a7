/*
 * Renders OnboardingScreen on the given composer, passing flag value 1 through updateChangedFlags;
 * no state is captured, and the flags supplied to invoke do not affect the call.
 */
package app.ui.loadstate;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.primitives.UnitValue;

public final class PlaceholderRenderer implements Function2 {
    @Override // functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        OnboardingScreenKt.OnboardingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return UnitValue.instance;
    }
}
