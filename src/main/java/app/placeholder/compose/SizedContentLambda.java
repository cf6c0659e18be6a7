/*
 * A restart lambda that recomposes the FeedSections placeholder at the captured width and height.
 */
package app.placeholder.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.primitives.UnitValue;

public final class SizedContentLambda implements Function2 {
    public final int width;
    public final int height;

    public SizedContentLambda(int width, int height, int flags) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        ((Integer) changed).getClass();
        // The changed flags here are a fixed 55 and do not depend on any argument this instance
        // was built with.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(55);

        FeedSections.INSTANCE.placeholder(width, height, (Composer) composer, changedFlags);
        return UnitValue.instance;
    }
}
