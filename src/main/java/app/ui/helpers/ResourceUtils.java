/*
 * createTintedDrawable loads a drawable and tints it with a color resolved from a theme attribute
 * through ContextUtils. getStringArray2 returns a string-array resource. The static initializer
 * sets defaultValue to 0.
 */
package app.ui.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import c3.f0_2;

import app.util.SerializationUtils;

import ui.iconbutton.LazyValueFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceUtils {
    public static final int defaultValue;
    static {
        defaultValue = 0;
        // The created lazy value is not kept.
        SerializationUtils.createLazy(new LazyValueFactory(3));
    }

    public static final Drawable createTintedDrawable(Context context, int drawableRes, int colorAttr) {
        // An attribute that the theme lacks yields 0 as the tint color.
        int themeColor = ContextUtils.resolveThemeColor(colorAttr, context);
        Drawable drawable = f0_2.b(drawableRes, context);
        Intrinsics.checkNotNull(drawable);
        // Mutating gives this drawable its own state, so the tint doesn't spread to other
        // drawables loaded from the same resource.
        Drawable mutated = drawable.mutate();
        Intrinsics.checkNotNullExpressionValue(mutated, "mutate(...)");
        mutated.setTint(themeColor);
        return mutated;
    }

    public static final String[] getStringArray2(int i, Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String[] stringArray = context.getResources().getStringArray(i);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        return stringArray;
    }
}
