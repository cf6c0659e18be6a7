package jalvivio;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.Lifecycle;

import composehelpers.ComposableProvider;

import kotlin.Unit;

import wu.Producer;
import kotlin.jvm.functions.Function2;

/// Composable lambda that runs the lifecycle event effect for the target event.
public final class LifecycleEffectBlock implements Function2
{
    public final Lifecycle.Event targetEvent;
    public final Producer onMatch;

    /**
     * changed is not stored. Each call to invoke passes the flag value from ComposableProvider.key(7)
     * instead.
     */
    public LifecycleEffectBlock(Lifecycle.Event targetEvent, Producer onMatch, int changed)
    {
        super();
        this.targetEvent = targetEvent;
        this.onMatch = onMatch;
    }

    /**
     * The incoming flags in p2 are unboxed and then unused. The cast still fails if p2 is not a
     * Number.
     */
    @Override
    public final Object invoke(Object p1, Object p2)
    {
        Composer var1 = (Composer)p1;
        ((Number)p2).intValue();
        int changedFlags = ComposableProvider.key(7);
        JalviVio.observe(this.targetEvent, this.onMatch, var1, changedFlags);
        return Unit.INSTANCE;
    }
}
