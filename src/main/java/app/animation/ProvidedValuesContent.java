/*
 * Adapts a four-argument callback to renderGroup. It passes the group, its values map and the
 * composer through, cuts the changed flags to bits 1 to 6 with mask 0x7e, and returns Unit.
 */
package app.animation;

import androidx.compose.runtime.Composer;

import app.functions.ModifierFactory4;
import app.graphics.TextRenderKt;
import app.graphics.VectorGroup;
import app.primitives.UnitValue;

import java.util.Map;

public final class ProvidedValuesContent implements ModifierFactory4 {
    @Override
    public final Object invoke(Object group, Object frameValues, Object composer, Object flags) {
        int changed = ((Integer) flags).intValue();
        TextRenderKt.renderGroup((VectorGroup) group, (Map) frameValues, (Composer) composer, changed & 0x7e);
        return UnitValue.INSTANCE;
    }
}
