/*
 * Holds a one-entry list of WebView class references and a helper that tears down a WebView for
 * good.
 */
package webview.pool;

import app.util.Lists;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import typeinfo.ClassRef;

import support.ReflectionSupport;

public final class WebViewCleaner {
    public static final List<ClassRef<WebView>> webViewTypes = Lists.of(ReflectionSupport.factory.classOf(WebView.class));

    /**
     * Clears the cache including disk files and detaches the clients so no callbacks reach old
     * handlers. destroy comes last because a WebView must not be used after it.
     */
    public static final void clearAndDestroy(WebView webView) {
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(null);
        webView.destroy();
    }
}
