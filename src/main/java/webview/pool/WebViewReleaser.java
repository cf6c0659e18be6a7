/*
 * A pool implementation that keeps nothing: releasing a WebView clears and destroys it at once,
 * and a null instance is rejected.
 */
package webview.pool;

import android.webkit.WebView;

import webview.WebViewPool;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewReleaser implements WebViewPool {
    @Override
    public final void release(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "instance");
        WebViewCleaner.clearAndDestroy(webView);
    }
}
