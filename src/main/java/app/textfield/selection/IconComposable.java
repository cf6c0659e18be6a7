/*
 * Restart lambda that re-invokes specIcon with the captured color, modifier and icon spec. The
 * constructor's leading int is not stored.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;
import androidx.compose.ui.Modifier;
import app.ui.recompose.ComposableProvider;
import ui.IconSpec;

public final class IconComposable implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final IconSpec spec;

    public IconComposable(int i, long color, Modifier modifier, IconSpec spec) {
        this.modifier = modifier;
        this.color = color;
        this.spec = spec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flag word comes from the fixed value 385, not from any captured value, and here the
        // flags come first, with the composer placed between color and modifier.
        SpecIcons.specIcon(ComposableProvider.changedFlags(385), this.color, composer, this.modifier, this.spec);
        return UnitValue.instance;
    }
}
