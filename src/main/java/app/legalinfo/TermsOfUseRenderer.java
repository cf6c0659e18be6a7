package app.legalinfo;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;
import composable.ComposableProvider;
import functions.BiFunction;

public final class TermsOfUseRenderer implements BiFunction {
    @Override
    public final Object apply(Object obj1, Object obj2) {
        // obj2 must be a non-null Integer. Its value is ignored, and flags (0 | 1), which is 1,
        // are passed.
        Composer arg1 = (Composer) obj1;
        ((Integer) obj2).getClass();
        TermsOfUseScreenKt.TermsOfUseScreen(ComposableProvider.updateChangedFlags((0 | 1)), arg1);
        return UnitValue.INSTANCE;
    }
}
