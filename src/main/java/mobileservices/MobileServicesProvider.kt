/*
 * getAvailableServices first awaits the accepted GMS certificate hashes from the remote config,
 * then queries PackageManager for each package. signatureSha1s hashes every signing certificate of
 * the GMS package, while isInstalled only checks that the HMS package exists. A missing package
 * gives an empty list or false, not an exception.
 */
package mobileservices

import android.content.Context
import android.content.pm.PackageManager
import ru.vk.store.lib.mobileservicesdetector.MobileService
import ru.vk.store.lib.mobileservicesdetector.MobileServicesDetectorRemoteConfig
import java.security.MessageDigest

/**
 * Finds the mobile service families on the device: GMS when Google Play services is installed and
 * signed with a certificate whose SHA-1 the remote config lists, HMS when Huawei Mobile Services is
 * installed.
 */
class MobileServicesProvider(
    private val remoteConfig: MobileServicesDetectorRemoteConfig,
    private val context: Context,
) {

    suspend fun getAvailableServices(): Set<MobileService> {
        val gmsHashes = remoteConfig.getGmsSignatureSha1Hashes()
        return buildSet {
            val gmsSignatures = signatureSha1s(GMS_PACKAGE)
            // An empty hash list from the config, or a missing GMS package, leaves GMS out; one
            // matching certificate is enough.
            if (gmsSignatures.any { signature -> gmsHashes.any { it.equals(signature, ignoreCase = true) } }) {
                add(MobileService.GMS)
            }
            if (isInstalled(HMS_PACKAGE)) add(MobileService.HMS)
        }
    }

    private fun isInstalled(packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    @Suppress("DEPRECATION")
    private fun signatureSha1s(packageName: String): List<String> =
        try {
            val info = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            // Each digest byte becomes two lowercase hex digits, for example 0x0A gives "0a", so a
            // 20-byte SHA-1 becomes 40 characters; the comparison above ignores case.
            info.signatures.orEmpty().map { signature ->
                MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())
                    .joinToString("") { "%02x".format(it) }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            emptyList()
        }

    private companion object {
        const val GMS_PACKAGE = "com.google.android.gms"
        const val HMS_PACKAGE = "com.huawei.hwid"
    }
}
