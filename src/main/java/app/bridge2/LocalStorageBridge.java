/*
 * Declares five callbacks that script in a web page can call on an object once it is exposed to a
 * WebView, each taking one string argument.
 */
package app.bridge2;

import android.webkit.JavascriptInterface;

public interface LocalStorageBridge {
    @JavascriptInterface
    void VKWebAppLocalStorageDelete(String str);

    @JavascriptInterface
    void VKWebAppLocalStorageGetMeta(String str);

    @JavascriptInterface
    void VKWebAppLocalStorageGetState(String str);

    @JavascriptInterface
    void VKWebAppLocalStorageRead(String str);

    @JavascriptInterface
    void VKWebAppLocalStorageWrite(String str);
}
