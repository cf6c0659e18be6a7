/*
 * Helpers that read resources and theme attributes from a Context and find the Activity behind it.
 * The theme lookups share one TypedValue per thread from typedValueLocal. resolveAttribute
 * overwrites it on every call, so each method reads the field it needs before returning, and
 * callers get a plain value rather than the shared object. findActivity unwraps ContextWrapper
 * layers until it reaches an Activity.
 */
package app.ui.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;

import ru.vk.store.tv.R;

import kotlin.jvm.internal.Intrinsics;

public final class ContextUtils {
    /**
     * Each thread gets its own scratch value, created on first get, so lookups on different
     * threads don't overwrite each other.
     */
    public static final TypedValueLocal typedValueLocal = new TypedValueLocal();

    public static final class TypedValueLocal extends ThreadLocal<TypedValue> {
        @Override
        public TypedValue initialValue() {
            return new TypedValue();
        }
    }

    public static final int getDimensionPixelSize(int i, Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return context.getResources().getDimensionPixelSize(i);
    }

    public static final Drawable getDrawable(int i, Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return AppCompatResources.getDrawable(context, i);
    }

    public static final int getThemeColor(int i, Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return resolveThemeColor(i, context);
    }

    public static final Drawable resolveThemeDrawable(int i, Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Object obj = typedValueLocal.get();
        Intrinsics.checkNotNull(obj);
        TypedValue typedValue = (TypedValue) obj;
        // Passing true makes resolveAttribute follow references, so an attribute that points at
        // another resource yields the final value.
        if (context.getTheme().resolveAttribute(i, typedValue, true)) {
            // Color types resolve to a plain color drawable.
            if (28 <= typedValue.type && typedValue.type < 32) {
                return new ColorDrawable(typedValue.data);
            }
            // Any other resolved type is loaded as a drawable resource by its resourceId.
            return AppCompatResources.getDrawable(context, typedValue.resourceId);
        }
        // Null when the theme doesn't define the attribute.
        return null;
    }

    public static final int resolveThemeColor(int i, Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Resources.Theme theme = context.getTheme();
        Object value = typedValueLocal.get();
        Intrinsics.checkNotNull(value);
        if (theme.resolveAttribute(i, (TypedValue) value, true)) {
            Object resolved = typedValueLocal.get();
            Intrinsics.checkNotNull(resolved);
            return ((TypedValue) resolved).data;
        }
        // An unresolved attribute yields 0, which callers can't tell apart from a resolved color
        // whose value is 0.
        return 0;
    }

    public static final int resolveThemeResourceId(int i, Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Resources.Theme theme = context.getTheme();
        Object value = typedValueLocal.get();
        Intrinsics.checkNotNull(value);
        if (theme.resolveAttribute(i, (TypedValue) value, true)) {
            Object resolved = typedValueLocal.get();
            Intrinsics.checkNotNull(resolved);
            return ((TypedValue) resolved).resourceId;
        }
        // 0 signals a missing attribute, matching the platform's use of 0 for no resource.
        return 0;
    }

    public static final CharSequence getThemeTypeText(Context context) {
        Resources.Theme theme = context.getTheme();
        Object value = typedValueLocal.get();
        Intrinsics.checkNotNull(value);
        if (theme.resolveAttribute(R.attr.vk_ui_theme_type, (TypedValue) value, true)) {
            Object resolved = typedValueLocal.get();
            Intrinsics.checkNotNull(resolved);
            // The string field is set only for string-typed values, so a non-string attribute also
            // gives null here.
            return ((TypedValue) resolved).string;
        }
        return null;
    }

    public static final Activity findActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // For example, a ContextThemeWrapper around an Activity returns that Activity after one
        // step. A chain whose innermost context is neither a wrapper nor an Activity gives null.
        while (!(context instanceof Activity) && (context instanceof ContextWrapper)) {
            context = ((ContextWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(context, "getBaseContext(...)");
        }
        return (Activity) (context instanceof Activity ? context : null);
    }
}
