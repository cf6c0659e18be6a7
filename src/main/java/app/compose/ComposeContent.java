/*
 * Composable body that draws a color swatch for the stored key and content. The second argument,
 * the caller's changed flags, is only cast to Integer and null-checked through getClass. The flags
 * sent on are a fixed value put through updateChangedFlags, so every call passes the same flags.
 */
package app.compose;

import app.compose.content.SwatchContent;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.primitives.UnitValue;
import app.util.UiHelpersKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeContent implements Function2 {
    public final long key;
    public final SwatchContent content;

    public ComposeContent(long key, SwatchContent content, int i) {
        this.key = key;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        UiHelpersKt.colorSwatch(this.key, this.content, composer, updateChangedFlags);
        return UnitValue.instance;
    }
}
