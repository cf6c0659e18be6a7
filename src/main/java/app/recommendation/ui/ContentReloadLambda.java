package app.recommendation.ui;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import ui.Modifier;

import recompose.ComposableProvider;

import functions.BiFunction;

/**
 * Restart block that re-runs ScreenComposables.ActionButtons with the same modifier when this
 * scope is recomposed.
 */
public final class ContentReloadLambda implements BiFunction {

    public final Modifier state;

    public ContentReloadLambda(Modifier modifier, int i) {
        this.state = modifier;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only bit 1 is passed; no caller flags are carried over.
        int updateChangedFlags = ComposableProvider.updateChangedFlags(1);
        ScreenComposables.ActionButtons(this.state, composer, updateChangedFlags);
        return UnitValue.instance;
    }
}
