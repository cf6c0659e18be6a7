package app.demo.ui;

import androidx.compose.runtime.Composer;

public final class PackageInfoContent implements wu.o_2 {

    public final String title;
    public final String value;

    public PackageInfoContent(String title, String value, int changedFlags) {
        this.title = title;
        this.value = value;
    }

    @Override
    public final Object t(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        newFlags = f10.a_2.e(1);
        CategoryChipsKt.CategoryChip(this.title, this.value, composer2, newFlags);
        return hu.f0_2.a;
    }

}
