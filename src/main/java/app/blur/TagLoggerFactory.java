/*
 * Passes the tag to j0.d_2.b, then returns a new h_2 that is built without the tag.
 */
package app.blur;

import app.primitives.h_2;

public final class TagLoggerFactory {
    public static h_2 forTag(String tag) {
        j0.d_2.b(tag);
        return new h_2();
    }
}
