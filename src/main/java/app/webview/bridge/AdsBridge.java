/*
 * Declares five ad entry points that match the first five of BannerAdBridge by name and signature
 * without extending it. A class implementing both needs only one body per method.
 */
package app.webview.bridge;

import android.webkit.JavascriptInterface;

public interface AdsBridge {
    @JavascriptInterface
    void VKWebAppCheckBannerAd(String str);

    @JavascriptInterface
    void VKWebAppHideBannerAd(String str);

    @JavascriptInterface
    void VKWebAppShowBannerAd(String str);

    @JavascriptInterface
    void VKWebAppCheckNativeAds(String str);

    @JavascriptInterface
    void VKWebAppShowNativeAds(String str);
}
