/*
 * Declares seven entry points a WebView page can call for banner and native ads.
 * @JavascriptInterface makes each method callable from JavaScript once an implementation is
 * registered on the WebView, and each takes one String from the page.
 */
package app.webview.bannerads;

import android.webkit.JavascriptInterface;

public interface BannerAdBridge {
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

    @JavascriptInterface
    void VKWebAppBannerAdUpdated(String str);

    @JavascriptInterface
    void VKWebAppBannerAdClosedByUser(String str);
}
