/*
 * Compose lambda body that draws an icon inside a clickable modifier bound to the LabelState's
 * onClick, or skips its group when the state is known unchanged.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import app.graphics.ColorDefaults;
import app.layout.IconComposable;
import app.layout.Padding;
import app.layout.SizeModifiers;
import app.miniapp.state.ClickableModifiers;
import app.primitives.UnitValue;

public final class ButtonComposable implements Function3 {

    @Override
    public final Object invoke(Object state, Object composer, Object changed) {
        LabelState labelState = (LabelState) state;
        Composer comp = (Composer) composer;
        int flags = (int) changed;

        // Bits 1-2 carry the change state of labelState; when the caller left them 0, the composer
        // is asked, giving 4 if changed or 2 if not.
        if ((flags & 6) == 0) {
            flags |= comp.changed(labelState) ? 4 : 2;
        }
        // The masked bits equal 18 only with bit 0 clear, and only that case reaches comp.skipToGroupEnd().
        if (comp.shouldExecute((flags & 19) != 18, flags & 1)) {
            c2.h_2.a_2 modifier = c2.h_2.a_2.a;
            // The chain is built inside-out: sizeIn with StyleState.minHeight, then
            // p(Padding.DEFAULT), then the background, and clickable wraps the result.
            c2.h_2 padded = Padding.background(
                    SizeModifiers.sizeIn(modifier, 0.0F, StyleState.minHeight, 1).p(Padding.DEFAULT),
                    StyleState.background
            );
            IconComposable.draw(
                    ClickableModifiers.clickable(padded, labelState.onClick, ColorDefaults.DEFAULT),
                    comp,
                    0
            );
        } else {
            comp.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
