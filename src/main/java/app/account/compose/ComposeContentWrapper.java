/*
 * Adapts a Compose content lambda: invoke takes the Composer from its first argument, ignores the
 * second, and calls ColorSchemeKt.ColorScheme with the four captured objects, that Composer and
 * both int values, then returns Unit. The captured values are fixed at construction, so every
 * invocation of the lambda reuses the same arguments, with only flags passed through
 * updateChangedFlags first.
 */
package app.account.compose;

import androidx.compose.runtime.Composer;

import composable.ComposableProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mediator.Mediator;

import navigation.Navigator;

public final class ComposeContentWrapper implements Function2 {
    public final Navigator navigator;
    public final PopupController callbacks;
    public final c2.h_2 theme;
    public final Mediator strings;
    public final int flags;
    public final int changed;

    public ComposeContentWrapper(Navigator navigator, PopupController callbacks, c2.h_2 theme, Mediator strings, int flags, int changed) {
        this.navigator = navigator;
        this.callbacks = callbacks;
        this.theme = theme;
        this.strings = strings;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object t, Object integer) {
        Composer it = (Composer) t;
        int updatedFlags = ComposableProvider.updateChangedFlags(flags | 1);
        ColorSchemeKt.ColorScheme(navigator, callbacks, theme, strings, it, updatedFlags, changed);
        return Unit.INSTANCE;
    }
}
