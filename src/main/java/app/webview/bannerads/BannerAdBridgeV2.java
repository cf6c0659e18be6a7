/*
 * Extends BannerAdBridge and redeclares all seven of its methods with identical signatures and the
 * same @JavascriptInterface annotation, so it adds no new calls. An implementation satisfies both
 * interfaces with a single set of methods.
 */
package app.webview.bannerads;

import android.webkit.JavascriptInterface;

public interface BannerAdBridgeV2 extends BannerAdBridge {
    @Override
    @JavascriptInterface
    void VKWebAppCheckBannerAd(String str);

    @Override
    @JavascriptInterface
    void VKWebAppHideBannerAd(String str);

    @Override
    @JavascriptInterface
    void VKWebAppShowBannerAd(String str);

    @Override
    @JavascriptInterface
    void VKWebAppCheckNativeAds(String str);

    @Override
    @JavascriptInterface
    void VKWebAppShowNativeAds(String str);

    @Override
    @JavascriptInterface
    void VKWebAppBannerAdUpdated(String str);

    @Override
    @JavascriptInterface
    void VKWebAppBannerAdClosedByUser(String str);
}
