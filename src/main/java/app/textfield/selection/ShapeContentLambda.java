/*
 * Replays one ButtonComposables.buttonLayout call with the captured leading, trailing and content
 * objects, style and scope, as a Function2 over a Composer and a changed integer; invoke delegates
 * to t, which returns UnitValue.instance.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class ShapeContentLambda implements Function2 {
    public final StyledButtonInteraction leading;
    public final StyledButtonVisuals trailing;
    public final StyledButtonState content;
    public final c2.h_2 style;
    public final w1.h_2 scope;

    public ShapeContentLambda(StyledButtonInteraction leading, StyledButtonVisuals trailing, StyledButtonState content, c2.h_2 style, w1.h_2 scope, int flags) {
        this.leading = leading;
        this.trailing = trailing;
        this.content = content;
        this.style = style;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return t(composer, changed);
    }

    public final Object t(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // The flags word comes from a fixed constant, so buttonLayout sees identical flags on
        // every replay regardless of the changed argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        ButtonComposables.buttonLayout(leading, trailing, content, style, scope, currentComposer, updatedFlags);
        return UnitValue.instance;
    }

}
