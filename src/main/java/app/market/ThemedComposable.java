/*
 * Replays CollectionUtils.renderContent with the stored theme each time t is invoked with a
 * Composer, passing flags with its lowest bit set, so 2 reaches f10.a_2.e as 3.
 */
package app.market;

import androidx.compose.runtime.Composer;

import app.util.CollectionUtils;

import app.primitives.f0_2;

import w1.h_2;

import wu.o_2;

public final class ThemedComposable implements o_2 {
    public final h_2 theme;
    public final int flags;

    public ThemedComposable(int flags, h_2 theme) {
        this.theme = theme;
        this.flags = flags;
    }

    @Override
    public final Object t(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        CollectionUtils.renderContent(this.theme, composer, f10.a_2.e(this.flags | 1));
        return f0_2.a;
    }
}
