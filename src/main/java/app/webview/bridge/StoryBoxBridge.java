package app.webview.bridge;

import android.webkit.JavascriptInterface;

/**
 * Declares a single page-callable story box method taking one String.
 */
public interface StoryBoxBridge {
    @JavascriptInterface
    void VKWebAppShowStoryBox(String str);
}
