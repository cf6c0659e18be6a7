/*
 * Returns the int stored under key, or null when the bundle has no such key, so a missing entry
 * differs from a stored 0.
 */
package app.ui.helpers;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BundleExtensions {
    public static final Integer getIntOrNull(String key, Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        if (bundle.containsKey(key)) {
            return Integer.valueOf(bundle.getInt(key));
        }
        return null;
    }
}
