/*
 * Invalidation callback that acts only when the captured state differs from entry.value. It passes
 * the entry's listeners, with a KeyMatcher for the state, to StateRegistry.invalidateAll, and then
 * invalidates the entry's invalidatable if one is present.
 */
package app.ui5;

import app.runtime.Invalidatable;
import app.serialization.StateRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StateInvalidator implements Function0 {
    public final DismissibleState state;
    public final StateEntry entry;

    public StateInvalidator(DismissibleState state, StateEntry entry) {
        this.state = state;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        StateEntry entry = this.entry;
        Object value = entry.value;
        DismissibleState state = this.state;
        // The comparison is null-safe, and equal values make the call a no-op, so repeating it
        // with an unchanged state does nothing.
        if (!Intrinsics.areEqual(state, value)) {
            StateRegistry.invalidateAll(entry.listeners, new KeyMatcher(state));
            Invalidatable invalidatable = entry.invalidatable;
            // The invalidatable is optional, and a null one is skipped after the listeners have
            // been handled.
            if (invalidatable != null) {
                invalidatable.invalidate();
            }
        }
        return Unit.INSTANCE;
    }
}
