/*
 * Implements q9.c_2 with an a method that returns no q9.a_2, since every path through it ends in a
 * throw.
 */
package app.factories2;

import wy.x_2;

import kotlin.jvm.internal.Intrinsics;

public final class UnsupportedUrlLoader implements q9.c_2 {

    @Override
    public final q9.a_2 a() {
        Intrinsics.checkNotNullParameter(null, "url");
        new x_2.a_2().f(null);
        throw null;
    }
}
