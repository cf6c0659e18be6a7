package app.demo.ui;

import androidx.compose.runtime.Composer;

public final class LinkContent implements wu.o_2 {

    public final String title;
    public final wu.a_2 onClick;

    public LinkContent(String title, wu.a_2 onClick, int changedFlags) {
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object t(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        newFlags = f10.a_2.e(1);
        ScreenshotsKt.ScreenshotItem(this.title, this.onClick, composer2, newFlags);
        return hu.f0_2.a;
    }

}
