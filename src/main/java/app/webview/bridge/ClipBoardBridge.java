package app.webview.bridge;

import android.webkit.JavascriptInterface;

/**
 * Declares a single page-callable clip box method that takes one String from the page.
 */
public interface ClipBoardBridge {
    @JavascriptInterface
    void VKWebAppShowClipBox(String str);
}
