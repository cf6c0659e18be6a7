/*
 * Restart lambda that re-invokes TopBarSlider with the component, slot, progress and offset
 * states, modifier and size captured from the original call. It forces bit 1 into the captured
 * changed word before conversion.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;

import app.compose.effects.TopBarComponent;
import app.compose.effects.TopBarSlot;
import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;
import androidx.compose.ui.Modifier;
import app.ui.recompose.ComposableProvider;
import app.ui.slots.FloatState;

public final class SliderComposable implements Function2 {
    public final TopBarComponent component;
    public final TopBarSlot slot;
    public final FloatState progressState;
    public final FloatState offsetState;
    public final Modifier modifier;
    public final float size;
    public final int changed;

    public SliderComposable(TopBarComponent component, TopBarSlot slot, FloatState progressState, FloatState offsetState, Modifier modifier, float size, int changed) {
        this.component = component;
        this.slot = slot;
        this.progressState = progressState;
        this.offsetState = offsetState;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing 1 into changed sets the lowest flag bit on every invocation; the second invoke
        // argument is not used.
        int flags = ComposableProvider.changedFlags(this.changed | 1);
        // The composer follows size and precedes the flags, matching TopBarSlider's parameter
        // order.
        TopBarKt.TopBarSlider(this.component, this.slot, this.progressState, this.offsetState, this.modifier, this.size, composer, flags);
        return UnitValue.instance;
    }
}
