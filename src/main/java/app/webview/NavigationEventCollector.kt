/*
 * Sends each navigation event to the WebView. LoadHtml events load inline HTML with a base URL and
 * a history URL, LoadUrl events load a URL with extra headers, and any other event does nothing.
 */
package app.webview

import android.webkit.WebView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Обработчик событий навигации для [HandleNavigationEventsLambda].
 *
 * Вызывается при появлении нового события из [WebViewNavigator.events].
 */
internal class NavigationEventCollector(
  private val webView: WebView,
) : FlowCollector<NavigationEvent> {
    /**
     * Android WebView methods must be called on the thread the view belongs to, so collection must
     * run on that thread.
     */
    override suspend fun emit(value: NavigationEvent) {
        when (value) {
            is NavigationEvent.LoadHtml -> webView.loadDataWithBaseURL(value.baseUrl, value.html, value.mimeType, value.encoding, value.historyUrl)
            is NavigationEvent.LoadUrl -> webView.loadUrl(value.url, value.additionalHttpHeaders)
            else -> Unit
        }
    }
}
