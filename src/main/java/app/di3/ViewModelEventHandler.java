/*
 * Shows snackbars for view-model UI events. A positive event calls showPositive and a critical one
 * calls showCritical, each with the event's message. Any other event type is ignored. Both scope
 * and event must be non-null, or checkNotNullParameter throws.
 */
package app.di3;

import app.uievent.SnackbarEvent;
import app.uievent.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.snackbar.SnackbarHostState;

public final class ViewModelEventHandler implements Function2 {
    public final SnackbarHostState $state;

    public ViewModelEventHandler(SnackbarHostState $state) {
        this.$state = $state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        sx.f0_2 scope = (sx.f0_2) p0;
        UiEvent event = (UiEvent) p1;
        Intrinsics.checkNotNullParameter(scope, "$this$ObserveEvents");
        Intrinsics.checkNotNullParameter(event, "event");
        boolean isPositive = event instanceof SnackbarEvent.Positive;
        SnackbarHostState state = this.$state;
        if (isPositive) {
            // The $default variants fill in the snackbar's remaining parameters with their Kotlin
            // default values.
            SnackbarHostState.showPositive$default(state, ((SnackbarEvent.Positive) event).message);
        } else if (event instanceof SnackbarEvent.Critical) {
            SnackbarHostState.showCritical$default(state, ((SnackbarEvent.Critical) event).message);
        }
        return Unit.INSTANCE;
    }
}
