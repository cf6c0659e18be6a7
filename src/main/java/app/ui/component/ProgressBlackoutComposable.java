/*
 * Captures every argument of a DelayRequestUseCase.ProgressBlackout call and replays the call
 * through t with the Composer supplied at that moment. The constructor takes the values in a
 * different order from the field declarations, but each one lands in its matching call position.
 */
package app.ui.component;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.State;

import ru.vk.store.louis.component.progress.blackout.BlackoutColor;

import wu.o_2;

public final class ProgressBlackoutComposable implements o_2 {
    public final BlackoutColor blackout;
    public final Modifier theme;
    public final w1.Modifier layout;
    public final int width;
    public final State modifier;
    public final int field;
    public final ContentActions onAction;
    public final TabMenuRenderer onClose;

    public ProgressBlackoutComposable(Modifier theme, State modifier, ContentActions onAction, BlackoutColor blackout, TabMenuRenderer onClose, w1.Modifier layout, int width, int field) {
        this.theme = theme;
        this.modifier = modifier;
        this.onAction = onAction;
        this.blackout = blackout;
        this.onClose = onClose;
        this.layout = layout;
        this.width = width;
        this.field = field;
    }

    @Override
    public final Object t(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // updateChangedFlags receives width with bit 0 set, so 6 becomes 7, while field goes
        // through unchanged as the last argument.
        DelayRequestUseCase.ProgressBlackout(this.theme, this.modifier, this.onAction, this.blackout, this.onClose, this.layout, composer, RecomposeScopeImplKt.updateChangedFlags(this.width | 1), this.field);
        return Unit.INSTANCE;
    }
}
