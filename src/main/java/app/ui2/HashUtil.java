/*
 * Two small helpers: one mixes a text style's hash with an offset and a multiplier, and the other
 * appends an int to a prefix string.
 */
package app.ui2;

import androidx.compose.ui.text.TextStyle;

public final class HashUtil {
    public static int hashCombine(TextStyle style, int offset, int multiplier) {
        return (style.hashCode() + offset) * multiplier;
    }

    public static String concatWith(int value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.toString();
    }
}
