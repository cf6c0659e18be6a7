/*
 * Removes from an inserted range every character whose Character.getType value is 19 or 28,
 * keeping all other characters in order.
 */
package app.profile.inputs;

import android.text.InputFilter;
import android.text.Spanned;

import app.primitives.Lazy;

public final class DigitsOnlyInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Lazy dotPositions = ProfileInputs.dotPositions;
        StringBuilder sb = new StringBuilder();
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));
            if (type != 19 && type != 28) {
                sb.append(source.charAt(index));
            }
        }
        // Returning null tells the framework to keep the original input unchanged; it happens only
        // when no character was removed, for example when "ab" keeps both letters.
        if (sb.length() == end - start) {
            return null;
        }
        return sb.toString();
    }
}
