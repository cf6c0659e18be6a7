package app.recommendation.ui;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import recompose.ComposableProvider;

import functions.BiFunction;
import functions.Supplier;

/**
 * Restart block for ErrorState; only the click callback is needed to redraw it.
 */
public final class ButtonLambda implements BiFunction {

    public final Supplier onClick;

    public ButtonLambda(int i, Supplier function0) {
        this.onClick = function0;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only bit 1 is passed; no caller flags are carried over.
        int updateChangedFlags = ComposableProvider.updateChangedFlags(1);
        BririLinScreenKt.ErrorState(this.onClick, composer, updateChangedFlags);
        return UnitValue.instance;
    }
}
