/*
 * Restart lambda that calls CategoryChips again with the stored item list each time Compose
 * invokes it with a composer.
 */
package app.demo.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class CategoryListContent implements kotlin.jvm.functions.Function2 {

    public final List items;

    public CategoryListContent(List items, int changedFlags) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        // Always starts from the force bit 1 alone.
        newFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        CategoriesChipsKt.CategoryChips(this.items, composer2, newFlags);
        return kotlin.Unit.INSTANCE;
    }

}
