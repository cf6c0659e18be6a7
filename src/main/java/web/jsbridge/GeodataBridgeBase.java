/*
 * Declares VKWebAppGetGeodata(String) as a method that WebView can expose to page JavaScript.
 */
package web.jsbridge;

import android.webkit.JavascriptInterface;

public interface GeodataBridgeBase {
    @JavascriptInterface
    void VKWebAppGetGeodata(String data);
}
