/*
 * Restart lambda that calls CategoryChip again with the stored title and value each time Compose
 * invokes it with a composer.
 */
package app.demo.ui;

import androidx.compose.runtime.Composer;

public final class PackageInfoContent implements kotlin.jvm.functions.Function2 {

    public final String title;
    public final String value;

    public PackageInfoContent(String title, String value, int changedFlags) {
        this.title = title;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        // Only the force bit 1 is passed through updateChangedFlags.
        newFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        CategoriesChipsKt.CategoryChip(this.title, this.value, composer2, newFlags);
        return kotlin.Unit.INSTANCE;
    }

}
