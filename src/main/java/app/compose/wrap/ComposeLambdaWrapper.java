/*
 * Compose lambda that, on each invocation, takes the Composer from its first argument and calls
 * ScrollEffectKt.ScrollEffect with the captured holder and content plus a mask derived from
 * changed. The second argument is ignored and Unit is returned.
 */
package app.compose.wrap;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.StateHolder;

public final class ComposeLambdaWrapper implements Function2 {
    public final StateHolder holder;
    public final Function2 content;
    public final int changed;

    public ComposeLambdaWrapper(StateHolder holder, Function2 content, int changed) {
        this.holder = holder;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object t, Object integer) {
        Composer it = (Composer) t;
        StateHolder stateHolder = this.holder;
        Function2 function = this.content;
        // The low bit is ORed into changed before updateChangedFlags derives the mask passed on.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ScrollEffectKt.ScrollEffect(stateHolder, function, (Composer) it, updatedFlags);
        return Unit.INSTANCE;
    }
}
