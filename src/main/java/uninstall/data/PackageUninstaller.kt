/*
 * Asks PackageInstaller to uninstall a package and returns only whether the request was handed
 * over. The outcome arrives later at UninstallingBroadcastReceiver, through the IntentSender of a
 * broadcast PendingIntent built here.
 */
package uninstall.data

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.content.pm.VersionedPackage
import android.os.Build
import app.uninstall.StringResolver
import ru.vk.store.feature.deviceuninstall.impl.data.UninstallingBroadcastReceiver

class PackageUninstaller(
    private val context: Context
) : StringResolver {
    private val packageInstaller: PackageInstaller = context.packageManager.packageInstaller

    override fun uninstall(packageName: String): Result<Unit> {
        val sdk = Build.VERSION.SDK_INT
        // Any exception here or in mapCatching becomes a failed Result rather than being thrown.
        return runCatching {
            val intent = Intent(context, UninstallingBroadcastReceiver::class.java)
            // A fixed request code of 0 with the same intent reuses one PendingIntent across
            // calls; API 31 and later require an explicit mutability flag, and a mutable intent
            // lets the installer add its result extras.
            requireNotNull(
                PendingIntent.getBroadcast(
                    context, 0, intent, if (sdk >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
                )
            ) { "May return null only if FLAG_NO_CREATE has been supplied." }.intentSender
        }.mapCatching { intentSender ->
            if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                packageInstaller.uninstall(
                    VersionedPackage(packageName, PackageManager.VERSION_CODE_HIGHEST), 0, intentSender
                )
            } else {
                packageInstaller.uninstall(packageName, intentSender)
            }
        }
    }
}
