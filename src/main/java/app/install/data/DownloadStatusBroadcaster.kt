/*
 * Sends one broadcast Intent per status change. The action is built from the package name, and the
 * extras carry the package, the status code, an error code for failures and interruptions, and
 * byte counts while a download is running.
 */
package app.install.data

import android.content.Context
import android.content.Intent

class DownloadStatusBroadcaster(private val context: Context) {
    fun sendStatusBroadcast(packageName: String, status: DownloadStatus) {
        // The action ends with the package name, so a listener has to register for each package
        // separately.
        val intent = Intent("rustore_app_downloading_state_$packageName")

        val bundle = androidx.core.os.bundleOf(
            "PACKAGE_NAME" to packageName,
            "INSTALL_STATUS" to status.code
        )

        // Only Failed and Interrupted add INSTALL_ERROR_CODE; other statuses send no error code.
        if (status is DownloadStatus.Failed) {
            bundle.putInt("INSTALL_ERROR_CODE", 4002)
        }

        if (status is DownloadStatus.Interrupted) {
            bundle.putInt("INSTALL_ERROR_CODE", 4016)
        }

        if (status is DownloadStatus.Downloading) {
            bundle.putLong("BYTES_DOWNLOADED", status.loaded)
            bundle.putLong("TOTAL_BYTES_TO_DOWNLOAD", status.totalSize)
        }

        intent.putExtras(bundle)
        // runCatching discards any exception from sendBroadcast, so a failed send leaves no trace
        // for the caller.
        Result.runCatching {
            context.sendBroadcast(intent)
        }
    }
}
