/*
 * Stateless restart lambda that calls FadeInBackground again with flags from
 * updateChangedFlags(7), passing the flags before the Composer.
 */
package app.description;

import app.primitives.UnitValue;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class SlotComposable implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        AppDescriptionScreenKt.FadeInBackground(RecomposeScopeImplKt.updateChangedFlags(7), composer);
        return UnitValue.instance;
    }
}
