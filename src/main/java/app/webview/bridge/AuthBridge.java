/*
 * Declares four page-callable methods for token retrieval and OAuth activation or deactivation.
 * Only the auth-token method declares JSONException, so it alone may let that checked exception
 * escape.
 */
package app.webview.bridge;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

public interface AuthBridge {
    @JavascriptInterface
    void VKWebAppGetAuthToken(String str) throws JSONException;

    @JavascriptInterface
    void VKWebAppGetSilentToken(String str);

    @JavascriptInterface
    void VKWebAppOAuthActivate(String str);

    @JavascriptInterface
    void VKWebAppOAuthDeactivate(String str);
}
