/*
 * A restart lambda with no captured state that recomposes the FeedSections footer, passing only
 * the force bit as its changed flags.
 */
package app.placeholder.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.primitives.UnitValue;

public final class SpacerLambda implements Function2 {

    @Override
    public final Object invoke(Object composer, Object changed) {

        ((Integer) changed).getClass();
        // Nothing is captured.
        FeedSections.INSTANCE.footer((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return UnitValue.instance;
    }
}
