package app.demo.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScreenshotsContent implements wu.o_2 {

    public final List urls;
    public final Function1 onClick;

    public ScreenshotsContent(List urls, Function1 onClick, int changedFlags) {
        this.urls = urls;
        this.onClick = onClick;
    }

    @Override
    public final Object t(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        newFlags = f10.a_2.e(1);
        ScreenshotsKt.ScreenshotsRow(this.urls, this.onClick, composer2, newFlags);
        return hu.f0_2.a;
    }

}
