/*
 * A pooled WebView provider that also keeps its own reference to the same WebViewPool passed to
 * the base class. Like the base class, it cannot be loaded until SettingsHolder.lazySettings has
 * been assigned.
 */
package webview.pool;

import android.content.Context;

import runtime.LazyValue;

import settings.SettingsHolder;

import kotlin.jvm.internal.Intrinsics;

import webview.WebViewPool;

public final class ContextWebViewProvider extends PooledWebViewProvider {
    public final WebViewPool pool;

    static {
        LazyValue settingsLazy = SettingsHolder.lazySettings;
        // class initialization fails here while settings are uninitialized
        if (settingsLazy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
    }

    /**
     * The pool is null-checked by the base constructor first, then again here. The two boolean
     * arguments are not stored.
     */
    public ContextWebViewProvider(Context context, boolean primaryFlag, boolean secondaryFlag, WebViewPool webViewPool) {
        super(context, webViewPool);
        Intrinsics.checkNotNullParameter(webViewPool, "webViewPool");
        this.pool = webViewPool;
    }
}
