/*
 * A Function2 that Compose calls with a Composer and an int to draw CircleProgress again with the
 * captured modifier, spacing and indicator size. The int argument is read but not used; the saved
 * flags are passed on instead.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final Modifier composer;
    public final Spacing content;
    public final IndicatorSize contentBody;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeLambda(Modifier modifier, Spacing spacing, IndicatorSize indicatorSize, int i, int i2) {
        this.composer = modifier;
        this.content = spacing;
        this.contentBody = indicatorSize;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the saved changed flags before updateChangedFlags adjusts them;
        // defaults pass unchanged. For example, saved flags 6 become 7 before the adjustment.
        CircleProgress.CircleProgress(this.composer, this.content, this.contentBody, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
