package app.ui.component;

import androidx.compose.runtime.Composer;

import c2.h_2;

import kotlin.Unit;

import app.ui.slots.i4_2;

import ru.vk.store.louis.component.progress.blackout.BlackoutColor;

import wu.o_2;

/**
 * Keeps every argument of ProgressBlackout so the call can be repeated with the Composer given to
 * t. The second argument is only unboxed, so a non-Integer throws.
 */
public final class ProgressBlackoutComposable implements o_2 {
    public final BlackoutColor blackout;
    public final h_2 theme;
    public final w1.h_2 layout;
    public final int width;
    public final i4_2 modifier;
    public final int field;
    public final ContentActions onAction;
    public final TabMenuRenderer onClose;

    public ProgressBlackoutComposable(h_2 theme, i4_2 modifier, ContentActions onAction, BlackoutColor blackout, TabMenuRenderer onClose, w1.h_2 layout, int width, int field) {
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
        // width | 1 forces the lowest bit, so 8 becomes 9, while field passes unchanged.
        DelayRequestUseCase.ProgressBlackout(this.theme, this.modifier, this.onAction, this.blackout, this.onClose, this.layout, composer, f10.a_2.e(this.width | 1), this.field);
        return Unit.INSTANCE;
    }
}
