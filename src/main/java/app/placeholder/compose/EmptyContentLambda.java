package app.placeholder.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.primitives.UnitValue;

public final class EmptyContentLambda implements Function2 {

    @Override
    public final Object invoke(Object composer, Object changed) {

        ((Integer) changed).getClass();
        // Nothing is captured. InstalledLabel takes the flags first and the composer second, the
        // reverse of most wrappers here.
        StoreAppListItems.InstalledLabel(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) composer);
        return UnitValue.instance;
    }
}
