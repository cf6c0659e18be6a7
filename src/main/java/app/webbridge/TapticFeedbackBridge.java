/*
 * Methods a WebView page can call through the JavaScript bridge, each taking one string, for
 * taptic impact, notification and selection events.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

public interface TapticFeedbackBridge {
    @JavascriptInterface
    void VKWebAppTapticImpactOccurred(String str);

    @JavascriptInterface
    void VKWebAppTapticNotificationOccurred(String str);

    @JavascriptInterface
    void VKWebAppTapticSelectionChanged(String str);
}
