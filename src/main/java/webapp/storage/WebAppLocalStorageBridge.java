/*
 * Re-declares the five local storage calls of LocalStorageBridge with @JavascriptInterface. On
 * Android, that annotation lets a WebView's JavaScript call these methods once the object is added
 * through addJavascriptInterface.
 */
package webapp.storage;

import android.webkit.JavascriptInterface;

import app.bridge2.LocalStorageBridge;

public interface WebAppLocalStorageBridge extends LocalStorageBridge {

    @Override
    @JavascriptInterface
    public void VKWebAppLocalStorageDelete(String str);

    @Override
    @JavascriptInterface
    public void VKWebAppLocalStorageGetMeta(String str);

    @Override
    @JavascriptInterface
    public void VKWebAppLocalStorageGetState(String str);

    @Override
    @JavascriptInterface
    public void VKWebAppLocalStorageRead(String str);

    @Override
    @JavascriptInterface
    public void VKWebAppLocalStorageWrite(String str);
}
