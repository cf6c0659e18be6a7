/*
 * Holds the int constant ZERO, set to 0 when the class initializes.
 */
package app.core2;

public final class Constants {

    public static final int ZERO;

    static {
        ZERO = 0b0;
        System.currentTimeMillis();
    }
}
