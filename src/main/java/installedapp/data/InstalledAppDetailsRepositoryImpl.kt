package installedapp.data

import app.coroutine.CoroutineDispatchers
import app.install.paths.ApkPaths
import app.install.paths.InstallSourceInfo
import app.install.paths.InstalledAppRepository
import kotlinx.coroutines.withContext

/**
 * The install-source map keeps one key per distinct name, with null for each lookup that failed.
 */
class InstalledAppDetailsRepositoryImpl(
  val dataSource: PackageDataSource,
  val dispatchers: CoroutineDispatchers,
) : InstalledAppRepository {

  /** Returns the APK paths for [packageName], or null if not installed. */
  override fun getApkPaths(packageName: String): ApkPaths? = dataSource.getApkPaths(packageName)

  /**
   * Reads current signing certificate bytes for [packageName], or null if
   * package not installed or has no certificates.
   */
  override fun readProfiles(packageName: String): List<ByteArray>? {
    val sigs =
      runCatching {
          // Any exception from the signatures provider becomes null.
          dataSource.config.getPackageSignatures(packageName).map { it.toByteArray() }
        }
        .getOrNull()
    // An empty certificate list is reported as null, so callers handle a single absent case.
    return sigs?.takeIf { it.isNotEmpty() }
  }

  /** Returns install sources for all [packageNames], queried on the IO dispatcher. */
  override suspend fun getInstallSourceInfoMap(packageNames: Collection<String>): Map<String, InstallSourceInfo?> =
    withContext(dispatchers.io()) { packageNames.associateWith { dataSource.getInstallSource(it) } }

  /** Returns install source for a single [packageName]. */
  override fun getInstallSourceInfo(packageName: String?): InstallSourceInfo? =
    packageName?.let(dataSource::getInstallSource)
}
