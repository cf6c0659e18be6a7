/*
 * Holds everything NavDisplayKt.NavScene needs: the controller, display config, item list,
 * modifier, back and navigate callbacks, and animated-visibility content. It issues the call once
 * invoke is given a Composer. invoke returns the shared unit value, so the class fits the
 * two-argument callback shape.
 */
package app.navigation;

import java.util.List;

import androidx.compose.runtime.Composer;

import modifier.Modifier;

import recompose.ComposableProvider;

import kotlin.jvm.functions.Function1;

import app.primitives.UnitValue;

import functions.AnimatedVisibilityContent;
import functions.BiFunction;

public final class NavigationScreenLambdaA implements BiFunction {

    public final NavigationController stateHolder;
    public final NavDisplayConfig navigator;
    public final List items;
    public final Modifier modifier;
    public final Function1 onBack;
    public final Function1 onNavigate;
    public final AnimatedVisibilityContent dialogState;

    public NavigationScreenLambdaA(NavigationController stateHolder, NavDisplayConfig navigator, List items,
            Modifier modifier, Function1 onBack, Function1 onNavigate, AnimatedVisibilityContent dialogState,
            int flags) {
        this.stateHolder = stateHolder;
        this.navigator = navigator;
        this.items = items;
        this.modifier = modifier;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Casting throws ClassCastException if the first argument is not a Composer or the second
        // is not an Integer.
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Changed-flags are derived from the constant 73 on every call, so the value passed to
        // NavScene never depends on captured state.
        int flags = ComposableProvider.updateChangedFlags(73);
        NavDisplayKt.NavScene(stateHolder, navigator, items, modifier, onBack, onNavigate, dialogState, composer, flags);
        return UnitValue.instance;
    }
}
