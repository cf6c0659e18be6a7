/*
 * Stores the arguments of a BottomSheetController.Layout call and replays that call through t with
 * whatever Composer is passed in.
 */
package app.market;

import androidx.compose.runtime.Composer;

import app.miniapp.state.t1_2;

import app.primitives.f0_2;

import w1.h_2;

import wu.o_2;

public final class LayoutComposable implements o_2 {
    public final t1_2 theme;
    public final int width;
    public final ClearTaskDataUseCase header;
    public final int field;
    public final h_2 flags;

    public LayoutComposable(ClearTaskDataUseCase header, t1_2 theme, h_2 flags, int width, int field) {
        this.header = header;
        this.theme = theme;
        this.flags = flags;
        this.width = width;
        this.field = field;
    }

    @Override
    public final Object t(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit of width before it reaches f10.a_2.e, so 4 becomes 5 and 5
        // stays 5; field is passed unchanged.
        BottomSheetController.Layout(this.header, this.theme, this.flags, composer, f10.a_2.e(this.width | 1), this.field);
        return f0_2.a;
    }
}
