/*
 * Holds the state, modifiers and callbacks of a DelayRequestUseCase.ScreenContent call and replays
 * that call on each t invocation with the given Composer, returning Unit.
 */
package app.ui.component;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.State;

import wu.o_2;

public final class ScreenContentComposable implements o_2 {
    public final q8.a_2 state;
    public final Modifier theme;
    public final ContentActions onAction;
    public final TabMenuRenderer onClose;
    public final int width;
    public final State modifier;
    public final int field;

    public ScreenContentComposable(q8.a_2 state, Modifier theme, State modifier, ContentActions onAction, TabMenuRenderer onClose, int width, int field) {
        this.state = state;
        this.theme = theme;
        this.modifier = modifier;
        this.onAction = onAction;
        this.onClose = onClose;
        this.width = width;
        this.field = field;
    }

    @Override
    public final Object t(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only width is adjusted: width | 1 sets bit 0 before updateChangedFlags, so 8 becomes 9,
        // while field is passed as is.
        DelayRequestUseCase.ScreenContent(this.state, this.theme, this.modifier, this.onAction, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.width | 1), this.field);
        return Unit.INSTANCE;
    }
}
