/*
 * Input filter that keeps text within maxLines lines. It counts line breaks in the inserted text
 * and in the destination with the replaced range removed. Returning null accepts the edit, a
 * string replaces the insertion, and an empty string rejects it.
 */
package app.ui.helpers;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MaxLinesInputFilter implements InputFilter {
    public final int maxLines;

    public MaxLinesInputFilter(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        String inserted = source.subSequence(start, end).toString();
        String destAfter = "" + dest.subSequence(0, dstart) + dest.subSequence(dend, dest.length());
        int offset = 0;
        int insertedBreaks = 0;
        for (int i = 0; i < inserted.length(); i++) {
            if (inserted.charAt(i) == '\n') {
                insertedBreaks++;
            }
        }
        int existingBreaks = 0;
        for (int i = 0; i < destAfter.length(); i++) {
            if (destAfter.charAt(i) == '\n') {
                existingBreaks++;
            }
        }
        // The line count is the number of breaks plus one, so with maxLines 3 the edit passes when
        // at most two breaks remain.
        if (existingBreaks + insertedBreaks + 1 <= this.maxLines) {
            return null;
        }
        // A one-character insert that would exceed the limit, such as a typed newline, falls
        // through to the empty-string rejection.
        if (inserted.length() >= 2) {
            int allowedBreaks = (this.maxLines - existingBreaks) - 1;
            if (allowedBreaks <= 0) {
                return StringsKt.replace(inserted, '\n', ' ', false);
            }
            if (insertedBreaks > 0 && allowedBreaks > 0) {
                char[] chars = inserted.toCharArray();
                Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
                // Replaces line breaks with spaces, starting from the end of the inserted text.
                for (char c : chars) {
                    int next = offset + 1;
                    if (chars[StringsKt.getLastIndex(inserted) - offset] == '\n') {
                        chars[StringsKt.getLastIndex(inserted) - offset] = ' ';
                        insertedBreaks--;
                        if (insertedBreaks <= allowedBreaks) {
                            break;
                        }
                    }
                    offset = next;
                }
                return new String(chars);
            }
        }
        return "";
    }
}
