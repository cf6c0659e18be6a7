/*
 * Holds a deferred NavDisplayKt.NavDisplay call. The captured scene state, store state, modifier
 * and two callbacks are kept until invoke receives a Composer, then passed on with freshly derived
 * changed-flags and the stored trailing flags.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.ui.widgets.SceneState;

import modifier.Modifier;

import recompose.ComposableProvider;

import kotlin.jvm.functions.Function1;

import state.StoreState;

import functions.BiFunction;

import app.primitives.UnitValue;

public final class NavigationOverlayLambda implements BiFunction {

    public final SceneState viewModel;
    public final StoreState navigator;
    public final Modifier modifier;
    public final Function1 onBack;
    public final Function1 onNavigate;
    /**
     * Holds the constructor's last argument, passed unchanged as NavDisplay's final argument.
     */
    public final int flags;

    public NavigationOverlayLambda(SceneState viewModel, StoreState navigator,
            Modifier modifier, Function1 onBack, Function1 onNavigate, int changedFlags, int flags) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.modifier = modifier;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // The changed-flags value comes from the fixed constant 385 on every call, independent of
        // the stored flags.
        int flags = ComposableProvider.updateChangedFlags(385);
        NavDisplayKt.NavDisplay(viewModel, navigator, modifier, onBack, onNavigate, composer, flags, this.flags);
        return UnitValue.instance;
    }
}
