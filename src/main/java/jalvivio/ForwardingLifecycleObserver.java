/*
 * onStateChanged hands only the Lifecycle.Event to handler and drops the LifecycleOwner, so the
 * handler cannot tell which owner reported an event. The handler's return value is ignored.
 */
package jalvivio;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

/// A lifecycle observer that forwards received events to a given handler.
public final class ForwardingLifecycleObserver implements LifecycleEventObserver
{
    public final Function1 handler;

    public ForwardingLifecycleObserver(Function1 handler)
    {
        super();
        this.handler = handler;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event)
    {
        this.handler.invoke(event);
    }
}
