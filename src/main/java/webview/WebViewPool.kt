package webview

import android.webkit.WebView

/**
 * Keeps the web views that mini apps no longer show, so a later page can reuse one instead of
 * building a new view.
 */
class WebViewPool {

    private val idle = ArrayDeque<WebView>()

    /** Hands [webView] back to the pool. */
    fun release(webView: WebView) {
        synchronized(idle) { idle.addLast(webView) }
    }
}
