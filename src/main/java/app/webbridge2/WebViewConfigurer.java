/*
 * One Function1 whose mode picks the job. Mode 0 takes a Boolean, since MiniAppBridge.dismiss
 * passes it the torch state. Any other mode takes a WebView and turns on JavaScript and DOM
 * storage in its settings.
 */
package app.webbridge2;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.coroutine.FlashlightController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.primitives.UnitValue;
import config.SettingsProvider;
import io.reactivex.rxjava3.core.Scheduler;

import kotlin.jvm.functions.Function1;

public final class WebViewConfigurer implements Function1 {
    public final int mode;

    public WebViewConfigurer(int notificationsManagerDelegate) {
        this.mode = notificationsManagerDelegate;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                Boolean enabled = (Boolean) value;
                Scheduler dispatcher = FlashlightController.scheduler;
                Lazy settingsLazy = SettingsProvider.settings;
                Intrinsics.throwUninitializedPropertyAccessException("settings");
                throw null;
            }
            default: {
                WebView webView = (WebView) value;
                // A null WebView is rejected before its settings are touched.
                Intrinsics.checkNotNullParameter(webView, "webView");
                WebSettings settings = webView.getSettings();
                // These WebSettings belong to this WebView only; DOM storage enables localStorage
                // and sessionStorage for the pages it loads.
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                return UnitValue.instance;
            }
        }
    }
}
