package installedapp.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.device.info.DeviceInfoProvider
import app.install.paths.ApkPaths
import app.install.paths.InstallSourceInfo
import app.signing.PackageSignaturesProvider

class PackageDataSource(
  context: Context,
  /** Provides device information, including the Android SDK level. */
  val deviceInfoProvider: DeviceInfoProvider,
  /** Reads the signatures of installed packages. */
  val config: PackageSignaturesProvider,
) {
  /** The [PackageManager] for this [context], used to query package information. */
  val pm: PackageManager = context.packageManager

  /**
   * Returns the APK file paths (base and splits) for the app with [packageName],
   * or `null` if not found.
   */
  fun getApkPaths(packageName: String): ApkPaths? =
    runCatching {
        // Flags follow the real device level, because the flag constants and overloads used below
        // depend on it.
        val sdkInt = Build.VERSION.SDK_INT
        // API 35+ also matches archived packages.
        val flags =
          if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // MATCH_ARCHIVED_PACKAGES is a long flag, so the int flag is widened before the two
            // are combined.
            PackageManager.MATCH_ARCHIVED_PACKAGES or
              PackageManager.MATCH_DISABLED_COMPONENTS.toLong()
          } else {
            PackageManager.MATCH_DISABLED_COMPONENTS.toLong()
          }
        val appInfo =
          if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            pm.getApplicationInfo(
              packageName,
              PackageManager.ApplicationInfoFlags.of(flags),
            )
          } else {
            // Below API 35 only the int flag is set, so narrowing to Int loses no bits.
            @Suppress("DEPRECATION")
            pm.getApplicationInfo(packageName, flags.toInt())
          }
        // Prefer publicSource* when non-null; fall back to source*.
        val baseApkPath = appInfo.publicSourceDir ?: appInfo.sourceDir
        // Stays null, not an empty list, when the app has no split APKs.
        val splitApkPaths =
          (appInfo.splitPublicSourceDirs ?: appInfo.splitSourceDirs)?.toList()
        ApkPaths(baseApkPath = baseApkPath, splitApkPaths = splitApkPaths)
      }
      .getOrNull()

  /**
   * Returns the [InstallSourceInfo] for the app with [packageName], or `null`
   * if not found.
   */
  fun getInstallSource(packageName: String): InstallSourceInfo? =
    runCatching {
        // Any failure, including a package that is not installed, yields null.
        queryInstallSource(deviceInfoProvider.getAndroidVersion().sdkInt, packageName)
      }
      .getOrNull()

  /**
   * Queries install source info for [packageName] according to [workingApiLevel]:
   * - **SDK 34+**: Uses [PackageManager.getInstallSourceInfo] -- full installer and update-owner info.
   * - **SDK 30-33**: Uses [PackageManager.getInstallSourceInfo]
   *   ([android.content.pm.InstallSourceInfo]) -- installer info only; update owner is not
   *   available until SDK 34, so [InstallSourceInfo.updateOwner] is null.
   * - **Below SDK 30**: Uses deprecated [PackageManager.getInstallerPackageName] -- installer only.
   */
  @SuppressLint("NewApi")
  @Throws(PackageManager.NameNotFoundException::class)
  fun queryInstallSource(workingApiLevel: Int, packageName: String): InstallSourceInfo =
    when {
      // Branches follow workingApiLevel rather than SDK_INT, hence the NewApi suppression; a level
      // above the device's own fails at runtime.
      workingApiLevel >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
        val info = pm.getInstallSourceInfo(packageName)
        InstallSourceInfo(
          installer = info.installingPackageName,
          updateOwner = info.updateOwnerPackageName,
        )
      }
      // installingPackageName exists from API 30, while updateOwnerPackageName exists only from
      // API 34.
      workingApiLevel >= Build.VERSION_CODES.R -> {
        val info = pm.getInstallSourceInfo(packageName)
        InstallSourceInfo(
          installer = info.installingPackageName,
          updateOwner = null,
        )
      }
      else -> {
        @Suppress("DEPRECATION")
        InstallSourceInfo(
          installer = pm.getInstallerPackageName(packageName),
          updateOwner = null,
        )
      }
    }
}
