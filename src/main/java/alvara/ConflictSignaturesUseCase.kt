/*
 * Flags installed packages whose first signing profile, hashed with SHA-256, is absent from the
 * store record's signature list, and returns those package names in input order.
 */
package alvara

import app.digest.FileHasher
import app.install.paths.InstalledApp
import app.install.paths.InstalledAppRepository
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.install.api.domain.SignatureFingerprint
import app.install.store.InstallStore

internal class ConflictSignaturesUseCase(
    private val installedAppDetailsRepository: InstalledAppRepository,
    private val storeAppRepository: InstallStore,
    private val signatureFingerprintCodec: FileHasher,
) {

    // Package names of installed apps whose signature fingerprint is not among the store app's signatures.
    suspend fun filterConflictingPackages(packages: List<InstalledApp>): List<String> {
        return packages.filter { installedApp ->
            val storeApp: StoreApp = storeAppRepository.getInstallState(installedApp.packageName)
            val signatures = storeApp.signatures
            // An empty signature list leaves nothing to compare, so such a package is never
            // reported.
            if (signatures.isEmpty()) return@filter false
            val detailsProfiles = installedAppDetailsRepository.readProfiles(installedApp.packageName)
            // Null or empty profiles, or a failed hash, leave hash null, which matches no non-null
            // signature, so the package is reported.
            val hash = detailsProfiles?.let { profiles ->
                runCatching {
                    SignatureFingerprint(
                        value = signatureFingerprintCodec.sha256(profiles.first()),
                    )
                }.getOrNull()?.value
            }
            signatures.contains(hash).not()
        }.map { it.packageName }
    }
}
