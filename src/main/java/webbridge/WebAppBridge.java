/*
 * Declares methods a WebView page can call through JavaScript, plus DefaultImpls with static
 * default bodies that an implementation can delegate to by passing itself first. Each proxy
 * default null-checks its arguments, then forwards to getCallbacks(); it drops the call when that
 * returns null. The host check default returns false for every non-null URL.
 */
package webbridge;

import android.webkit.JavascriptInterface;

import runtime.Intrinsics;

public interface WebAppBridge {

    public final class DefaultImpls {

        @JavascriptInterface
        public static boolean onWebAppCheckHost(WebAppBridge webAppBridge, String url) {
            // A null url throws here before the false result is returned.
            Intrinsics.checkNotNullParameter(url, "url");
            return false;
        }

        @JavascriptInterface
        public static void onWebAppProxyAddAwaitRequest(WebAppBridge webAppBridge, String requestId) {
            Intrinsics.checkNotNullParameter(requestId, "requestId");
            WebAppCallbacks callbacks = webAppBridge.getCallbacks();
            if (callbacks != null) {
                callbacks.onAddAwaitRequest(requestId);
            }
        }

        @JavascriptInterface
        public static void onWebAppProxyDeviceInfo(WebAppBridge webAppBridge, String info) {
            Intrinsics.checkNotNullParameter(info, "info");
            WebAppCallbacks callbacks = webAppBridge.getCallbacks();
            if (callbacks != null) {
                callbacks.onDeviceInfo(info);
            }
        }

        @JavascriptInterface
        public static void onWebAppProxyInterceptAsyncRequest(WebAppBridge webAppBridge, String requestId, String body, String contentType) {
            // All three arguments must be non-null before anything is forwarded.
            Intrinsics.checkNotNullParameter(requestId, "requestId");
            Intrinsics.checkNotNullParameter(body, "body");
            Intrinsics.checkNotNullParameter(contentType, "contentType");
            WebAppCallbacks callbacks = webAppBridge.getCallbacks();
            if (callbacks != null) {
                callbacks.onInterceptAsyncRequest(requestId, body, contentType);
            }
        }
    }

    /**
     * May return null; the defaults then do nothing.
     */
    WebAppCallbacks getCallbacks();

    @JavascriptInterface
    boolean onWebAppCheckHost(String url);

    @JavascriptInterface
    void onWebAppProxyAddAwaitRequest(String requestId);

    @JavascriptInterface
    void onWebAppProxyInterceptAsyncRequest(String requestId, String body, String contentType);

    @JavascriptInterface
    void onWebAppProxyDeviceInfo(String info);
}
