/*
 * Restart lambda that re-invokes iconImage with the captured painter, content description,
 * modifier and tint. It forces bit 1 into the changed word and passes defaults unchanged.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;
import androidx.compose.ui.Modifier;
import app.ui.painter.Painter;
import app.ui.recompose.ComposableProvider;

public final class LabelComposable implements Function2 {
    public final Painter painter;
    public final String contentDescription;
    public final Modifier modifier;
    public final long tint;
    public final int changed;
    public final int defaults;

    public LabelComposable(Painter painter, String contentDescription, Modifier modifier, long tint, int changed, int defaults) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing 1 into changed before conversion sets the lowest flag bit on every invocation.
        int flags = ComposableProvider.changedFlags(this.changed | 1);
        // The composer sits after tint and before the flags and defaults, matching iconImage's
        // parameter order.
        IconImages.iconImage(this.painter, this.contentDescription, this.modifier, this.tint, composer, flags, this.defaults);
        return UnitValue.instance;
    }
}
