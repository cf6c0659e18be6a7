/*
 * Writes the value formatted by Dp.format into the caller's builder, followed by the given suffix
 * string.
 */
package app.miniapp.state;

import app.units.Dp;

public final class FloatTextAppender {
    public static void appendFormattedWithLabel(float value, StringBuilder builder, String points) {
        builder.append((Object) Dp.format(value));
        builder.append(points);
    }
}
