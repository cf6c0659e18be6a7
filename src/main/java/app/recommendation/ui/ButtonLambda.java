/*
 * Re-runs the error-state composable with its stored click callback whenever Compose restarts this
 * scope, passing the current Composer and a changed-flags value derived from 1.
 */
package app.recommendation.ui;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import functions.Supplier;

public final class ButtonLambda implements Function2 {

    public final Supplier onClick;

    public ButtonLambda(int i, Supplier function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Only the callback is captured, so each restart renders the same error state.
        BririLinScreenKt.ErrorState(this.onClick, composer, updateChangedFlags);
        return UnitValue.instance;
    }
}
