/*
 * Orderable wrapper for a String with the fixed type tag 3, ordered first by length and then
 * lexicographically.
 */
package app.core2;

import java.util.Arrays;

import format.TextFormatter;

public final class StringValue extends Value {
    public final String string;

    public StringValue(String str) {
        this.string = str;
    }

    @Override
    public final int typeTag() {
        return 3;
    }

    @Override
    public final int compareTo(Object obj) {
        Value value = (Value) obj;
        if (3 != value.typeTag()) {
            // Other tags order by tag difference: against a non-negative LongValue, whose tag is
            // 0, this returns 3.
            return 3 - value.typeTag();
        }
        String str = ((StringValue) value).string;
        int length = str.length();
        String str2 = this.string;
        if (str2.length() != length) {
            // Shorter strings come first: "ab" against "abc" returns 2 - 3 = -1. Equal lengths
            // fall back to String.compareTo.
            return str2.length() - str.length();
        }
        return str2.compareTo(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (StringValue.class != obj.getClass()) {
            return false;
        }
        return this.string.equals(((StringValue) obj).string);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{3, this.string});
    }

    @Override
    public final String toString() {
        StringBuilder inner = new StringBuilder();
        inner.append(this.string);
        // Hands the text to TextFormatter.appendAll between two quote characters.
        return TextFormatter.appendAll(new StringBuilder("\""), inner.toString(), "\"");
    }
}
