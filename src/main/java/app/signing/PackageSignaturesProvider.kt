package app.signing

import android.app.Application
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

class PackageSignaturesProvider(private val application: Application) {

    /**
     * Returns signing certificates of the given package
     *
     * Uses [PackageInfo.signingInfo] instead of [PackageInfo.signatures]
     * if API >= [Build.VERSION_CODES.P].
     *
     * @param packageName The package to get signatures for
     * @return Signing certificates, or an empty array if none are available
     */
    fun getPackageSignatures(packageName: String): Array<out Signature> {
        // From API 28 the platform reports signing via SigningInfo, which can also describe
        // certificate rotation. Older releases only offer the signatures array.
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getPackageInfo throws NameNotFoundException when the package is not installed. This
            // method does not catch it.
            application.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo
                ?.let {
                    // With several signers there is no rotation history, so all current signers
                    // are returned. With one signer, the history includes past certificates from
                    // rotation as well as the current one.
                    if (it.hasMultipleSigners()) {
                        it.apkContentsSigners
                    } else {
                        it.signingCertificateHistory
                    }
                }
        } else {
            application.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                .signatures
        }
        // Both branches can yield null (no signingInfo, or no signatures array), which becomes an
        // empty array here.
        return signatures.orEmpty()
    }
}
