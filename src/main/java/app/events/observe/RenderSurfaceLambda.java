/*
 * Acts as a re-invocable Compose lambda: when called with a Composer, it calls
 * ObserveEventsKt.observeFlowWithLifecycle again with the captured flow, owner, state, content and
 * flags.
 */
package app.events.observe;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.l;
import androidx.lifecycle.s_2;

import app.compose.ComposableProvider;
import app.download.DispatchingFlow;
import app.function.BiFunction;
import app.primitives.UnitValue;

public final class RenderSurfaceLambda implements BiFunction {
    public final DispatchingFlow surface;
    public final s_2 owner;
    public final l.b_2 state;
    public final BiFunction content;
    /**
     * Changed-flag bits from the call that built this lambda; invoke ORs in the lowest bit before
     * updateChangedFlags.
     */
    public final int flags;

    public RenderSurfaceLambda(DispatchingFlow surface, s_2 owner, l.b_2 state, BiFunction content, int flags) {
        this.surface = surface;
        this.owner = owner;
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The Integer argument is unused; the flags come from the captured field, so flags 0
        // becomes 1 before ComposableProvider.updateChangedFlags adjusts it.
        int changed = ComposableProvider.updateChangedFlags(flags | 1);
        ObserveEventsKt.observeFlowWithLifecycle(surface, owner, state, content, composer, changed);
        return UnitValue.instance;
    }
}
