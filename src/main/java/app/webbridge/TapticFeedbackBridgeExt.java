/*
 * Extends the taptic bridge and redeclares all three of its methods unchanged, each again marked
 * @JavascriptInterface and taking one string.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

public interface TapticFeedbackBridgeExt extends TapticFeedbackBridge {
    @Override
    @JavascriptInterface
    void VKWebAppTapticImpactOccurred(String str);

    @Override
    @JavascriptInterface
    void VKWebAppTapticNotificationOccurred(String str);

    @Override
    @JavascriptInterface
    void VKWebAppTapticSelectionChanged(String str);
}
