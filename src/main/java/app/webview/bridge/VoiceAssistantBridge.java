package app.webview.bridge;

import android.webkit.JavascriptInterface;

/**
 * Declares a single page-callable voice assistant event method taking one String.
 */
public interface VoiceAssistantBridge {
    @JavascriptInterface
    void VKWebAppVoiceAssistantPerformEvent(String str);
}
