/*
 * Returns an installed package's version code as a long: getLongVersionCode on Android P and
 * newer, and before that the int versionCode field widened to long.
 */
package app.packageinfo;

import android.content.pm.PackageInfo;
import android.os.Build;

public final class PackageVersions {
    public static long getVersionCode(PackageInfo packageInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return LongVersionApi.getLongVersionCode(packageInfo);
        }
        return packageInfo.versionCode;
    }

    public static final class LongVersionApi {
        public static long getLongVersionCode(PackageInfo packageInfo) {
            return packageInfo.getLongVersionCode();
        }
    }
}
