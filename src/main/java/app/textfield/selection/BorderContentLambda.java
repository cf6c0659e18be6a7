/*
 * Captures every argument of one ButtonComposables.buttonWithText call so that the call can be
 * replayed later as a Kotlin Function2 taking a Composer and a changed-flags integer. The
 * constructor only stores the values. invoke hands off to t, which casts the composer, derives a
 * fresh flags word from the stored one and calls buttonWithText with the captured arguments in
 * constructor order, then returns UnitValue.instance.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ui.ButtonAppearance;
import ui.ButtonColors;
import ui.ButtonIcon;
import ui.ButtonSize;
import ui.ButtonStyle;
import ui.SelectionOption;
import kotlin.jvm.functions.Function2;

public final class BorderContentLambda implements Function2 {
    public final ButtonStyle spec;
    public final ButtonAppearance alignment;
    public final ButtonColors padding;
    public final boolean wrap;
    public final SelectionOption arrangement;
    public final String label;
    public final ButtonIcon size;
    public final boolean visible;
    /**
     * Flags word from the original call; it is never forwarded as stored, only after bit 0 is set
     * and the result goes through updateChangedFlags.
     */
    public final int flags;

    public BorderContentLambda(ButtonStyle spec, ButtonAppearance alignment, ButtonColors padding, boolean wrap, SelectionOption arrangement, String label, ButtonIcon size, boolean visible, int flags) {
        final ButtonSize defaultSize = ButtonSize.Small;

        this.spec = spec;
        this.alignment = alignment;
        this.padding = padding;
        this.wrap = wrap;
        this.arrangement = arrangement;
        this.label = label;
        this.size = size;
        this.visible = visible;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return t(composer, changed);
    }

    public final Object t(Object composer, Object changed) {
        final ButtonSize defaultSize = ButtonSize.Small;

        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // Example: flags 4 becomes 5 before updateChangedFlags, so bit 0 is always set whatever
        // value was captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ButtonComposables.buttonWithText(spec, alignment, padding, wrap, arrangement, label, size, visible, currentComposer, updatedFlags);
        return UnitValue.instance;
    }
}
