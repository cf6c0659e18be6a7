package app.description;

import app.primitives.UnitValue;

import androidx.compose.runtime.Composer;

import composables.ComposableProvider;

import functions.BiFunction;

/**
 * Re-invokes FadeInBackground. The changed flags always come from 7, whatever the int argument is.
 */
public final class SlotComposable implements BiFunction {
    @Override
    public final Object apply(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        AppDescriptionScreenKt.FadeInBackground(ComposableProvider.updateChangedFlags(7), composer);
        return UnitValue.instance;
    }
}
