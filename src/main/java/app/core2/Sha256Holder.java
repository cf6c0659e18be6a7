/*
 * Creates one shared Sha256Function when the class is first initialized.
 */
package app.core2;

public final class Sha256Holder {
    public static final Sha256Function SHA256;

    static {
        SHA256 = new Sha256Function();
    }
}
