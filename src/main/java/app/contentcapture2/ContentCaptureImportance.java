/*
 * Marks a view as important for content capture by setting its importance flag to YES.
 */
package app.contentcapture2;

import android.view.View;

public final class ContentCaptureImportance {
    /**
     * This call needs API 29.
     */
    public static final void markImportant(View view) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }
}
