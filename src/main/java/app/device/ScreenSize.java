/*
 * Decides whether the device should be treated as a large screen. It first reads the
 * vk_screen_size string resource, and for the first enum kind it then compares the current window
 * bounds against the maximum bounds.
 */
package app.device;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.WindowManager;

import app.primitives.NoWhenBranchMatchedException;

import java.util.Iterator;

import ru.vk.store.tv.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenSize {
    public static final boolean isLargeScreen(Context context) {
        ScreenSizeKind screenSizeKind;
        Rect bounds;
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            String string = context.getString(R.string.vk_screen_size);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The resource value is matched against ScreenSizeKind names, ignoring case. An
            // unknown value, or any error while reading it, falls back to Normal.
            Iterator it = ScreenSizeKind.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    screenSizeKind = null;
                    break;
                }
                screenSizeKind = (ScreenSizeKind) it.next();
                if (string.equalsIgnoreCase(screenSizeKind.name())) {
                    break;
                }
            }
            if (screenSizeKind == null) {
                screenSizeKind = ScreenSizeKind.Normal;
            }
        } catch (Throwable unused) {
            screenSizeKind = ScreenSizeKind.Normal;
        }
        int ordinal = screenSizeKind.ordinal();
        // The enum entry at ordinal 0 falls through to the window check. Ordinals 1 and 2 return
        // true at once, and any other ordinal throws.
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            return true;
        }
        // On API 32 and above, a window that is narrower than the maximum but just as tall counts
        // as large. For example, a 1200×2000 window within 2400×2000 bounds gives true, while a
        // full-size window gives false. Below API 32 the result is false.
        if (Build.VERSION.SDK_INT >= 32) {
            WindowManager windowManager = context.getSystemService(WindowManager.class);
            Rect currentBounds = windowManager.getCurrentWindowMetrics().getBounds();
            Intrinsics.checkNotNullExpressionValue(currentBounds, "getBounds(...)");
            int width = currentBounds.width();
            int height = currentBounds.height();
            bounds = windowManager.getMaximumWindowMetrics().getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
            if (width < bounds.width() && height == bounds.height()) {
                return true;
            }
        }
        return false;
    }
}
