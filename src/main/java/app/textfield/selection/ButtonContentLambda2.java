/*
 * Replays a ButtonComposables.buttonContent call with five captured values, exposed as a Function2
 * over a Composer and a changed-flags integer; invoke delegates to t, which makes the call and
 * returns UnitValue.instance.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda2 implements Function2 {
    public final ButtonInteraction leading;
    public final ButtonVisuals iconModel;
    public final ButtonBackground trailing;
    public final c2.h_2 style;
    public final w1.h_2 scope;

    public ButtonContentLambda2(ButtonInteraction leading, ButtonVisuals iconModel, ButtonBackground trailing, c2.h_2 style, w1.h_2 scope, int flags) {
        this.leading = leading;
        this.iconModel = iconModel;
        this.trailing = trailing;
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
        // The flags word comes from a fixed constant, so every replay sends buttonContent the same
        // value no matter what changed argument arrives.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        ButtonComposables.buttonContent(leading, iconModel, trailing, style, scope, currentComposer, updatedFlags);
        return UnitValue.instance;
    }

}
