package webview

import android.webkit.WebView

/**
 * Where mini apps hand back the web views they no longer show (webview.pool.WebViewReleaser clears
 * and destroys each one).
 */
interface WebViewPool {

    /** Hands [webView] back to the pool. */
    fun release(webView: WebView)
}
