/*
 * Restart lambda for ErrorContent. It keeps the retry callback, and each time Compose invokes it
 * with a Composer it calls ErrorContent again with that callback and fresh changed flags.
 */
package app.bririlin;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import functions.Supplier;

public final class ActionComposable implements Function2 {
    public final Supplier $onRetryClick;

    /**
     * The int argument is not stored; only the retry supplier is kept.
     */
    public ActionComposable(int i, Supplier supplier) {
        this.$onRetryClick = supplier;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // Flags come from updateChangedFlags(1), not from the second argument, which is read as a
        // number and then discarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BririLinScreenKt.ErrorContent(this.$onRetryClick, composer, updateChangedFlags);
        return UnitValue.instance;
    }
}
