package app.webview.bridge;

import android.webkit.JavascriptInterface;

/**
 * Declares three page-callable methods for querying call status, joining a call and starting one,
 * each taking one String.
 */
public interface CallBridge {
    @JavascriptInterface
    void VKWebAppCallGetStatus(String str);

    @JavascriptInterface
    void VKWebAppCallJoin(String str);

    @JavascriptInterface
    void VKWebAppCallStart(String str);
}
