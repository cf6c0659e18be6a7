/*
 * Re-runs the terms of use screen with the given Composer and changed flags of 1, using the
 * Integer argument only as a null check.
 */
package app.legalinfo;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class TermsOfUseRenderer implements Function2 {
    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer arg1 = (Composer) obj1;
        ((Integer) obj2).getClass();
        TermsOfUseScreenKt.TermsOfUseScreen(arg1, RecomposeScopeImplKt.updateChangedFlags((0 | 1)));
        return UnitValue.INSTANCE;
    }
}
