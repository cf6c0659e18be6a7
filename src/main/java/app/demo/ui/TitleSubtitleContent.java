package app.demo.ui;

import androidx.compose.runtime.Composer;

public final class TitleSubtitleContent implements wu.o_2 {

    public final String title;
    public final String subtitle;

    public TitleSubtitleContent(String title, String subtitle, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object t(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        newFlags = f10.a_2.e(1);
        InfoItemKt.InfoItem(this.title, this.subtitle, composer2, newFlags);
        return hu.f0_2.a;
    }

}
