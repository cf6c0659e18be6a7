package app.webview.bridge;

import android.webkit.JavascriptInterface;

/**
 * Declares five page-callable methods: reading and writing storage, and requesting user info, a
 * phone number and an email. Each takes one String.
 */
public interface UserDataBridge {
    @JavascriptInterface
    void VKWebAppStorageGet(String str);

    @JavascriptInterface
    void VKWebAppStorageSet(String str);

    @JavascriptInterface
    void VKWebAppGetUserInfo(String str);

    @JavascriptInterface
    void VKWebAppGetPhoneNumber(String str);

    @JavascriptInterface
    void VKWebAppGetEmail(String str);
}
