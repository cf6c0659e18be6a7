/*
 * The base WebView provider, which holds the WebViewPool it was given. The static block makes
 * loading this class fail unless SettingsHolder.lazySettings was assigned beforehand.
 */
package webview.pool;

import android.content.Context;

import runtime.LazyValue;

import settings.SettingsHolder;

import kotlin.jvm.internal.Intrinsics;

import webview.WebViewPool;
import webview.contract.WebViewProvider;

public class PooledWebViewProvider implements WebViewProvider {

    static {
        LazyValue settingsLazy = SettingsHolder.lazySettings;
        // class initialization fails here while settings are uninitialized
        if (settingsLazy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
    }

    public final WebViewPool webViewPool;

    /**
     * A null pool throws through Intrinsics. The context argument is not kept.
     */
    public PooledWebViewProvider(Context context, WebViewPool pool) {
        Intrinsics.checkNotNullParameter(pool, "webViewPool");
        this.webViewPool = pool;
    }
}
