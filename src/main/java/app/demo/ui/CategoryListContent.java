package app.demo.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class CategoryListContent implements wu.o_2 {

    public final List items;

    public CategoryListContent(List items, int changedFlags) {
        this.items = items;
    }

    @Override
    public final Object t(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        newFlags = f10.a_2.e(1);
        CategoryChipsKt.CategoryChips(this.items, composer2, newFlags);
        return hu.f0_2.a;
    }

}
