/*
 * Restart lambda that re-invokes TopAppBar with the modifier, sides, state, component, slot,
 * progress and alpha states, elevation, padding and height captured from the original call. On
 * each invocation it forces bit 1 into the captured changed word and converts it into the flag
 * word passed last.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;

import app.compose.effects.TopBarComponent;
import app.compose.effects.TopBarSide;
import app.compose.effects.TopBarSlot;
import app.compose.effects.TopBarState;
import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;
import app.ui.layout.InteractionSource;
import androidx.compose.ui.Modifier;
import app.ui.recompose.ComposableProvider;
import app.ui.slots.FloatState;

public final class SwitchComposable implements Function2 {
    public final Modifier modifier;
    public final TopBarSide startSide;
    public final TopBarSide endSide;
    public final TopBarState state;
    public final TopBarComponent component;
    public final TopBarSlot slot;
    public final FloatState progressState;
    public final FloatState alphaState;
    public final float elevation;
    /**
     * Named padding but typed InteractionSource; it is forwarded to TopAppBar in the tenth
     * position as is.
     */
    public final InteractionSource padding;
    public final float height;
    public final int changed;

    public SwitchComposable(Modifier modifier, TopBarSide startSide, TopBarSide endSide, TopBarState state, TopBarComponent component, TopBarSlot slot, FloatState progressState, FloatState alphaState, float elevation, InteractionSource padding, float height, int changed) {
        this.modifier = modifier;
        this.startSide = startSide;
        this.endSide = endSide;
        this.state = state;
        this.component = component;
        this.slot = slot;
        this.progressState = progressState;
        this.alphaState = alphaState;
        this.elevation = elevation;
        this.padding = padding;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing 1 into changed sets the lowest flag bit on every invocation; the second invoke
        // argument is ignored.
        int flags = ComposableProvider.changedFlags(this.changed | 1);
        // The argument order must match TopAppBar: the modifier comes first, and the composer
        // follows height, just before the flags.
        TopBarKt.TopAppBar(this.modifier, this.startSide, this.endSide, this.state, this.component, this.slot, this.progressState, this.alphaState, this.elevation, this.padding, this.height, composer, flags);
        return UnitValue.instance;
    }
}
