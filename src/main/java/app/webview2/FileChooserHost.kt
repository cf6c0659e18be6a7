/*
 * Handles WebView file-input requests by launching the chooser intent through an activity-result
 * launcher registered on the activity. The WebView's callback is kept in fileChooserCallback until
 * ActivityResultCallback answers it and clears it. At most one chooser is pending at a time.
 */
package app.webview2

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.util.Logger
import app.webview.WebChromeClientBase
import ru.vk.store.lib.browser.webview.WebViewActivity

class FileChooserHost(
    activity: WebViewActivity,
) : WebChromeClientBase() {
    var fileChooserCallback: ValueCallback<Array<Uri>?>? = null

    private val activityLauncher: ActivityResultLauncher<Intent>? = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback(this),
    )

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>?>?,
        params: WebChromeClient.FileChooserParams?,
    ): Boolean {
        // Returning false tells the WebView no chooser is shown. This happens when the view or
        // params are missing, or when params create no intent.
        if (webView == null || params == null) return false
        val intent = params.createIntent() ?: return false

        // The previous chooser must always get an answer before it is replaced
        val previousCallback = fileChooserCallback
        // The field is already null while the old callback runs.
        fileChooserCallback = null
        previousCallback?.onReceiveValue(null)
        fileChooserCallback = filePathCallback

        // If launching throws, the stored callback is cleared, the failure is logged, and false is
        // returned.
        return runCatching { activityLauncher?.launch(intent) }
            .onFailure {
                fileChooserCallback = null
                Logger.tag("WebChromeClient")
                Logger.warn(it)
            }
            .isSuccess
    }
}
