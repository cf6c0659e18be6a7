/*
 * Re-declares both inherited tracker methods so that each keeps its annotation for WebView
 * JavaScript access.
 */
package js.bridge;

import android.webkit.JavascriptInterface;

public interface ExtendedTrackerBridge extends TrackerBridge {
    @JavascriptInterface
    @Override
    void VKWebAppGetMyTrackerId(String str);

    @JavascriptInterface
    @Override
    void VKWebAppTrackEvent(String str);
}
