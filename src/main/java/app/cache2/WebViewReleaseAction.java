/*
 * A deferred action that detaches the AndroidBridge script interface from one WebView and hands
 * that view back to the pool held by the given holder.
 */
package app.cache2;

import android.webkit.WebView;

import install.error.dialogs.NavigatorHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webview.WebViewPool;

public final class WebViewReleaseAction implements Function0 {
    public final WebView webView;
    public final NavigatorHolder holder;

    public WebViewReleaseAction(WebView webView, NavigatorHolder navigator) {
        this.webView = webView;
        this.holder = navigator;
    }

    @Override
    public final Object invoke() {
        WebView webView = this.webView;
        // The interface is removed before the view goes back to the pool.
        webView.removeJavascriptInterface("AndroidBridge");
        ((WebViewPool) this.holder.dependency).release(webView);
        return Unit.INSTANCE;
    }
}
