/*
 * Extends OkHttp's Platform with a holder for the Android SDK level, read once by reflection so
 * this loads even where android.os.Build is missing.
 */
package app.platform

import okhttp3.internal.platform.Platform

class AndroidPlatform : Platform() {

    object SdkVersionHolder {
        @JvmField
        val sdkInt: Int? = run {
            val value: Int? = try {
                val versionClass =
                    Class.forName("android.os.Build\$VERSION")
                val sdkIntField =
                    versionClass.getField("SDK_INT")
                sdkIntField.get(null) as? Int
            } catch (_: Throwable) {
                null
            }

            // A zero or negative value becomes null, just like a failed lookup.
            if (value != null && value > 0) value else null
        }
    }
}
