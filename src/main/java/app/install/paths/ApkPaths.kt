/*
 * Holds an app's base APK path and its split APK paths, which may be null.
 */
package app.install.paths

data class ApkPaths(
    val baseApkPath: String,
    val splitApkPaths: List<String>?,
)
