package app.webview.bridge;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

/**
 * Declares a single page-callable add-to-chat method whose implementations may throw
 * JSONException.
 */
public interface ChatBridge {
    @JavascriptInterface
    void VKWebAppAddToChat(String str) throws JSONException;
}
