package app.placeholder.compose;

import androidx.compose.runtime.Composer;

import app.compose.ComposableProvider;

import app.functions.BiFunction;

import app.primitives.UnitValue;

public final class EmptyContentLambda implements BiFunction {

    @Override
    public final Object invoke(Object composer, Object changed) {

        ((Integer) changed).getClass();
        // Nothing is captured. InstalledLabel takes the flags first and the composer second, the
        // reverse of most wrappers here.
        StoreAppListItems.InstalledLabel(ComposableProvider.updateChangedFlags(1), (Composer) composer);
        return UnitValue.instance;
    }
}
