/*
 * Casts the first argument to a Composer, calls ComposeUtilsKt.topbarPreview with f10.a_2.e(1) and
 * that composer, and returns hu.f0_2.a.
 */
package app.demo.ui;

import androidx.compose.runtime.Composer;

public final class PreviewHeaderBlockFour implements wu.o_2 {

    @Override
    public final Object t(Object composer, Object integer) {
        Composer composer2 = (Composer) composer;
        ComposeUtilsKt.topbarPreview(f10.a_2.e(1), composer2);
        return hu.f0_2.a;
    }

}
