/*
 * Implements wu.o_2 by calling ThemePreview.Preview with the captured scope, the given Composer
 * and a flags word built from the constant 7, and returns UnitValue.instance.
 */
package app.ui.compose4;

import androidx.compose.runtime.Composer;
import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import wu.o_2;

public final class SimpleContentLambda implements o_2 {
    public final w1.h_2 scope;

    public SimpleContentLambda(int flags, w1.h_2 scope) {
        this.scope = scope;
    }

    @Override
    public final Object t(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        ThemePreview.Preview(scope, currentComposer, updatedFlags);
        return UnitValue.instance;
    }
}
