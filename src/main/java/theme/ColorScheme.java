package theme;

import android.os.Build;

/**
 * Whether the window can hide its system bars for full screen mode through WindowInsetsController,
 * which came with Android 11.
 */
public final class ColorScheme {
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
