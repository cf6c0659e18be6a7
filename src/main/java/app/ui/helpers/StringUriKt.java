/*
 * Converts a string to a Uri, wrapping an absolute file path in the file scheme and parsing
 * anything else as it stands.
 */
package app.ui.helpers;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class StringUriKt {
    public static final Uri toUri(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (StringsKt.startsWith(str, '/', false)) {
            Uri uri = new Uri.Builder().scheme("file").path(str).build();
            Intrinsics.checkNotNull(uri);
            return uri;
        }
        Uri uri = Uri.parse(str);
        Intrinsics.checkNotNull(uri);
        return uri;
    }
}
