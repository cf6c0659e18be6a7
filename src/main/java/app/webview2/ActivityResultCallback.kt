/*
 * Delivers the result of the file-picking activity to the host's pending WebView file chooser,
 * with parseResult turning the result code and intent into URIs.
 */
package app.webview2

import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult

class ActivityResultCallback(
    private val fileChooserHost: FileChooserHost,
) : androidx.activity.result.ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val fileChooserCallback = fileChooserHost.fileChooserCallback
        // Cleared before delivery, so a pending callback is answered once, and a result with no
        // pending callback is dropped.
        fileChooserHost.fileChooserCallback = null
        fileChooserCallback?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data),
        )
    }
}
