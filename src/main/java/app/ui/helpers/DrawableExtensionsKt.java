/*
 * Tints a drawable by giving it a PorterDuff color filter with the given blend mode. The SRC_IN
 * variant is a shortcut for the common case of recoloring an icon.
 */
package app.ui.helpers;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableExtensionsKt {
    public static final void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
        Intrinsics.checkNotNullParameter(drawable, "<this>");
        Intrinsics.checkNotNullParameter(mode, "mode");
        // Mutating first gives this drawable its own state, so the filter does not spread to other
        // drawables loaded from the same resource.
        drawable.mutate();
        drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
    }

    /**
     * SRC_IN keeps the drawable's alpha shape and replaces its colors with the given color.
     */
    public static void tintDrawableSrcIn(Drawable drawable, int color) {
        tintDrawable(drawable, color, PorterDuff.Mode.SRC_IN);
    }
}
