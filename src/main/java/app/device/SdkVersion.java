/*
 * Reads the device API level once into a static field. isAtLeast(n) is true when that level equals
 * or exceeds n.
 */
package app.device;

import android.os.Build;

public final class SdkVersion {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    public static boolean isAtLeast(int i) {
        if (sdkVersion >= i) {
            return true;
        }
        return false;
    }
}
