package app.ui.widgets;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;
import functions.BiFunction;

public final class NestedContentRenderer implements BiFunction {
    public final SinglePaneScene inner;

    public NestedContentRenderer(SinglePaneScene inner) {
        this.inner = inner;
    }

    @Override
    public final Object apply(Object obj1, Object obj2) {
        Composer composer = (Composer)obj1;
        int flags = (int)obj2;
        if (composer.I(flags & 1, (flags & 3) != 2)) {
            this.inner.entry.render(0, composer);
        } else {
            composer.z();
        }
        return UnitValue.INSTANCE;
    }
}
