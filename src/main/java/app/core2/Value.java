/*
 * Comparable base with an int type tag; fromString builds a StringValue and returns nothing.
 */
package app.core2;

public abstract class Value implements Comparable {
    public abstract int typeTag();

    public static void fromString(String str) {
        new StringValue(str);
    }
}
