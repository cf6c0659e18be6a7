/*
 * Composable content that reads the current colour from a ColorState and passes it, with the
 * captured icon model, painter and scope, to ButtonComposables.provideContentStyle.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import app.primitives.UnitValue;
import app.ui.slots.ColorState;
import j2.Color2;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda2 implements Function2 {
    public final ButtonVisuals iconModel;
    public final ButtonResolvedBackground iconPainter;
    public final w1.h_2 scope;
    public final ColorState colorState;

    public IconContentLambda2(ButtonVisuals iconModel, ButtonResolvedBackground iconPainter, w1.h_2 scope, ColorState colorState) {
        this.iconModel = iconModel;
        this.iconPainter = iconPainter;
        this.scope = scope;
        this.colorState = colorState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        int changedFlags = (Integer) changed;
        // Runs the content only when the composer says it must; otherwise skips the group.
        if (currentComposer.I(changedFlags & 1, (changedFlags & 3) != 2)) {
            // The colour is read here rather than captured, so each run uses the state's latest
            // value; provideContentStyle then receives 0 as its flags.
            long color = ((Color2) colorState.getValue()).value;
            ButtonComposables.provideContentStyle(iconModel, iconPainter, color, scope, currentComposer, 0);
        } else {
            currentComposer.z();
        }

        return UnitValue.instance;
    }
}
