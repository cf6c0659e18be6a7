/*
 * Extends GeodataBridgeBase and repeats VKWebAppGetGeodata with @JavascriptInterface.
 */
package web.jsbridge;

import android.webkit.JavascriptInterface;

public interface GeodataBridge extends GeodataBridgeBase {
    @Override
    @JavascriptInterface
    void VKWebAppGetGeodata(String data);
}
