package app.webview.bridge;

import android.webkit.JavascriptInterface;

/**
 * Declares three page-callable methods covering geodata permission, geodata retrieval and setting
 * a location.
 */
public interface GeoBridge {
    @JavascriptInterface
    void VKWebAppGetGeodataPermission(String str);

    @JavascriptInterface
    void VKWebAppGetGeodata(String str);

    @JavascriptInterface
    void VKWebAppSetLocation(String str);
}
