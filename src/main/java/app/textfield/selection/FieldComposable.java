/*
 * Restart lambda that re-invokes iconFieldWithSize with the click handler, modifier, size, icon,
 * enabled flag, alignment, colors and content captured from the original call. It forces bit 1
 * into the captured changed word and passes defaults unchanged.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;
import app.ui.field.FieldColors;
import app.ui.lambda.ComposableContent;
import app.ui.modifier.Alignment;
import androidx.compose.ui.Modifier;
import app.ui.recompose.ComposableProvider;
import ui.FieldIcon;

public final class FieldComposable implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final float size;
    public final FieldIcon icon;
    public final boolean enabled;
    public final Alignment alignment;
    public final FieldColors colors;
    public final ComposableContent content;
    public final int changed;
    public final int defaults;

    public FieldComposable(Function0 onClick, Modifier modifier, float size, FieldIcon icon, boolean enabled, Alignment alignment, FieldColors colors, ComposableContent content, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.size = size;
        this.icon = icon;
        this.enabled = enabled;
        this.alignment = alignment;
        this.colors = colors;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing 1 into changed before conversion means the flag word always has its lowest bit
        // set, whatever the captured value.
        int flags = ComposableProvider.changedFlags(this.changed | 1);
        // The composer goes after content and before the flags and defaults, matching the target's
        // parameter order; the second invoke argument is not used.
        IconFields.iconFieldWithSize(this.onClick, this.modifier, this.size, this.icon, this.enabled, this.alignment, this.colors, this.content, composer, flags, this.defaults);
        return UnitValue.instance;
    }
}
