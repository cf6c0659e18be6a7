/*
 * Body of a DisposableEffect. Each invoke wraps block in a new ForwardingLifecycleObserver and
 * hands it to the owner's Lifecycle through a(wrapper). It then returns a JalviVio.Disposable that
 * holds that same owner and observer.
 */
package jalvivio;

import androidx.lifecycle.LifecycleOwner;

import app.ui.slots.LayerSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DisposableLifecycleEffect implements Function1
{
    public final LifecycleOwner owner;
    public final Function1 block;

    public DisposableLifecycleEffect(LifecycleOwner owner, Function1 block)
    {
        super();
        this.owner = owner;
        this.block = block;
    }

    @Override
    public final Object invoke(Object blockWrapper)
    {
        // The scope must be a LayerSource, or the cast throws ClassCastException; a null scope
        // fails the Kotlin null check instead.
        Intrinsics.checkNotNullParameter((LayerSource) blockWrapper, "$this$DisposableEffect");
        ForwardingLifecycleObserver wrapper = new ForwardingLifecycleObserver(this.block);
        LifecycleOwner lifecycleOwner = this.owner;
        lifecycleOwner.getLifecycle().a(wrapper);

        return new JalviVio.Disposable(lifecycleOwner, wrapper);
    }
}
