/*
 * Renders the wrapped scene's entry with flags 0, or skips to the group end when the low two bits
 * of the changed flags equal 2 and shouldExecute allows the skip.
 */
package app.ui.widgets;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;
import kotlin.jvm.functions.Function2;

public final class NestedContentRenderer implements Function2 {
    public final SinglePaneScene inner;

    public NestedContentRenderer(SinglePaneScene inner) {
        this.inner = inner;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer)obj1;
        int flags = (int)obj2;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            this.inner.entry.render(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
