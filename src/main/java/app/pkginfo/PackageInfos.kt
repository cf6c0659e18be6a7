/*
 * Reads a package's info from a long flags value on any API level.
 */
package app.pkginfo

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

object PackageInfos {
    @JvmStatic
    fun getPackageInfoCompat(packageManager: PackageManager, packageName: String, flags: Long): PackageInfo {
        // From Tiramisu on, the flags are wrapped in PackageInfoFlags for the newer overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags))
        } else {
            // The older overload takes an int, so toInt keeps only the low 32 bits of the flags.
            packageManager.getPackageInfo(packageName, flags.toInt())
        }
    }
}

/** The package's info, through the flags overload that this API level has. */
fun PackageManager.packageInfo(packageName: String, flags: Long): PackageInfo =
    PackageInfos.getPackageInfoCompat(this, packageName, flags)
