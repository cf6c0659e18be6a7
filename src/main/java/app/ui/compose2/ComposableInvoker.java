/*
 * Composable lambda that, when invoked with a composer, renders the stored slot items with the
 * stored modifier and returns unit.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import app.ui.slots.SlotItem;

import composables.ComposableProvider;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposableInvoker
        implements Function2 {
    public final Modifier owner;
    public final SlotItem[] slots;

    public ComposableInvoker(SlotItem[] slots, Modifier owner, int flags) {
        this.slots = slots;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        ((Integer) flags).intValue();
        // The last argument to renderItems is the value ComposableProvider.key returns for 57, not
        // the caller's flags.
        int i = ComposableProvider.key(57);
        ComposableBorderItems.renderItems(this.slots, this.owner, composer2, i);
        return UnitValue.instance;
    }
}
