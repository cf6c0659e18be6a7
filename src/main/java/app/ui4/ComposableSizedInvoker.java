/*
 * Replays one RecreateOutdatedSessionContinuation.compose call with the stored modifier, color and
 * two float sizes whenever it is invoked with a Composer. It works as a Function2 that unboxes and
 * ignores its second argument and returns UnitValue.instance.
 */
package app.ui4;

import androidx.compose.runtime.Composer;

import app.compose.ComposableProvider;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.primitives.UnitValue;

public final class ComposableSizedInvoker implements Function2 {

    public final Modifier modifier;
    public final long textColor;
    public final float fontSize;
    public final float height;
    public final int flags;

    public ComposableSizedInvoker(Modifier modifier, long textColor, float fontSize, float height, int flags) {
        this.modifier = modifier;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.height = height;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Bit 0 is set on the stored flags before updateFlags, so stored flags of 0 pass 1 in.
        int i1 = ComposableProvider.updateFlags(this.flags | 1);
        RecreateOutdatedSessionContinuation.compose(this.modifier, this.textColor, this.fontSize, this.height, composer, i1);
        return UnitValue.instance;
    }
}
