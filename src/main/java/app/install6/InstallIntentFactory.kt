/*
 * Builds an intent asking the system package installer to install an APK file, which it reaches
 * through the content URI that the injected provider returns.
 */
package app.install6

import android.content.Intent
import app.installer.InstallFileUriProvider
import java.io.File

/**
 * Factory responsible for building Android install intents for APK files.
 */
class InstallIntentFactory(
    private val uriProvider: InstallFileUriProvider
) {

    fun createInstallIntent(filePath: String): Intent {
        val apkFile = File(filePath)
        val apkUri = uriProvider.toContentUri(apkFile)
        
        return Intent(Intent.ACTION_INSTALL_PACKAGE).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The read grant lets the installer open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
}
