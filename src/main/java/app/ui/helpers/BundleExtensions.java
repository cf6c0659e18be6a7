package app.ui.helpers;

import android.os.Bundle;

import xu.j_2;

public final class BundleExtensions {
    public static final Integer getIntOrNull(String key, Bundle bundle) {
        j_2.e(bundle, "<this>");
        // A missing key gives null rather than getInt's default of 0.
        if (bundle.containsKey(key)) {
            return Integer.valueOf(bundle.getInt(key));
        }
        return null;
    }
}
