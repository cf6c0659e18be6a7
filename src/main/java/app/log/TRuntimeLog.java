package app.log;

import android.util.Log;

public final class TRuntimeLog {
    public static void logDebug(Object obj, String str, String str2) {
        // Prefixed tags let each area be enabled separately; older Android rejects tags over 23
        // characters, leaving 14 for str.
        String concat = "TRuntime.".concat(str);
        // The message is formatted only when the debug level is enabled.
        if (Log.isLoggable(concat, Log.DEBUG)) Log.d(concat, String.format(str2, obj));
    }

    public static void logError(String str, String str2, Throwable th) {
        String concat = "TRuntime.".concat(str);
        if (Log.isLoggable(concat, Log.ERROR)) Log.e(concat, str2, th);
    }
}
