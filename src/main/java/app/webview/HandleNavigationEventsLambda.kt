package app.webview

import android.webkit.WebView

/**
 * Тело [WebViewNavigator.handleNavigationEvents].
 *
 * Собирает поток событий навигации [WebViewNavigator.events] и передаёт
 * каждое событие в [WebView].
 */
internal class HandleNavigationEventsLambda(
  private val webViewApi: WebViewNavigator,
  private val webView: WebView,
) {
    /**
     * Suspends for as long as events keeps emitting; one collector handles every event for this
     * webView.
     */
    suspend fun invoke() {
        webViewApi.events.collect(NavigationEventCollector(webView))
    }
}
