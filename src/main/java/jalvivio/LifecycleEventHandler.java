package jalvivio;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import wu.Producer;

import kotlin.jvm.internal.Intrinsics;

/// Invokes the callback when the received lifecycle event equals the target event.
public final class LifecycleEventHandler implements Function1
{
    public final Lifecycle.Event targetEvent;
    public final Producer onMatch;

    public LifecycleEventHandler(Lifecycle.Event targetEvent, Producer onMatch)
    {
        this.targetEvent = targetEvent;
        this.onMatch = onMatch;
    }


    /**
     * Identity comparison suffices for enum constants. Other events are ignored, and Unit.INSTANCE is
     * returned either way.
     */
    @Override
    public final Object invoke(Object lifecycleEvent)
    {
        Lifecycle.Event lf = (Lifecycle.Event) lifecycleEvent;
        Intrinsics.checkNotNullParameter(lf, "lifecycleEvent");
        if (lf == targetEvent) {
            onMatch.a();
        }
        return Unit.INSTANCE;
    }
}
