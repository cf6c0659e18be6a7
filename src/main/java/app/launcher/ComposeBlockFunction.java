/*
 * Adapts a composable block to a two-argument function. It renders the block with the stored
 * enabled flag, content and flags.
 */
package app.launcher;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;
import recompose.ChangedFlags;

public final class ComposeBlockFunction implements functions.BiFunction {
    public final boolean enabled;
    public final functions.Supplier content;
    public final int flags;

    public ComposeBlockFunction(boolean z, functions.Supplier supplier, int i, int i2) {
        this.enabled = z;
        this.content = supplier;
        this.flags = i2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // The first argument must be a Composer, and the second is ignored. ChangedFlags.update(1)
        // supplies the change mask passed on to render.
        ComposeBlock.render(this.enabled, this.content, (Composer) obj, ChangedFlags.update(1), this.flags);
        return UnitValue.instance;
    }
}
