/*
 * Keeps a single dependency typed as Any and casts it on every call, to NonceApi for fetching a
 * nonce string and to PackageManager for install-permission checks.
 */
package app.session2

import android.content.pm.PackageManager

class NonceRepository(private val secureApi: Any) {

    suspend fun fetchNonce(): String {
        return (secureApi as NonceApi).fetchNonce().nonce
    }

    val packageManager: PackageManager
        get() = secureApi as PackageManager

    fun canInstallPackages(): Boolean {
        return (secureApi as PackageManager).canRequestPackageInstalls()
    }
}
