/*
 * Reads a view's content capture session through the platform getter added in API 29.
 */
package app.contentcapture2;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureViews {
    public static final ContentCaptureSession getCaptureSession(View view) {
        return view.getContentCaptureSession();
    }
}
