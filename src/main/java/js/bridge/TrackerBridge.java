/*
 * Declares tracker methods that WebView JavaScript can call by these exact names.
 */
package js.bridge;

import android.webkit.JavascriptInterface;

public interface TrackerBridge {
    @JavascriptInterface
    void VKWebAppGetMyTrackerId(String request_id);

    @JavascriptInterface
    void VKWebAppTrackEvent(String str);
}
