/*
 * Paints nothing: the shared EMPTY instance reports a constant size, and its draw method only
 * checks the scope for null.
 */
package app.painter;

import l2.e_2;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyPainter extends o2.c_2 {

    public static final EmptyPainter EMPTY = new EmptyPainter();

    @Override
    public final long h() {
        // Packed NaN width and height.
        return 9205357640488583168L;
    }

    @Override
    public final void i(e_2 drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
    }
}
