package app.webview.bridge;

import android.webkit.JavascriptInterface;

/**
 * Declares seven page-callable methods for sharing, opening contacts, the code reader, external
 * links or packages, and showing images or QR content. Each receives one String from the page.
 */
public interface SharingBridge {
    @JavascriptInterface
    void VKWebAppShare(String str);

    @JavascriptInterface
    void VKWebAppOpenContacts(String str);

    @JavascriptInterface
    void VKWebAppOpenCodeReader(String str);

    @JavascriptInterface
    void VKWebAppOpenExternalLink(String str);

    @JavascriptInterface
    void VKWebAppOpenPackage(String str);

    @JavascriptInterface
    void VKWebAppShowImages(String str);

    @JavascriptInterface
    void VKWebAppShowQR(String str);
}
