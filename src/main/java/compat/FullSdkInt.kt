package compat

import android.os.Build

/**
 * The platform version with its minor release, as major * 100000 + minor (36.1 is 3600001).
 * Build.VERSION.SDK_INT_FULL exists from API 36; earlier platforms have no minor release.
 */
fun fullSdkInt(): Int {
    if (Build.VERSION.SDK_INT >= 36) {
        runCatching { return Build.VERSION::class.java.getField("SDK_INT_FULL").getInt(null) }
    }
    return Build.VERSION.SDK_INT * 100_000
}
