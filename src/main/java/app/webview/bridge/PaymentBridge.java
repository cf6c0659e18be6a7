package app.webview.bridge;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

/**
 * Declares one page-callable native-payment query that may throw the checked JSONException to its
 * caller.
 */
public interface PaymentBridge {
    @JavascriptInterface
    void VKWebAppIsNativePaymentEnabled(String str) throws JSONException;
}
