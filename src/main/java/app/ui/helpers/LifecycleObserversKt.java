package app.ui.helpers;

import androidx.fragment.app.c_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import reactive.Disposable;

public final class LifecycleObserversKt {
    // Disposes when the fragment is destroyed, or right away if it already is.
    public static final void observeUnlessDestroyed(Disposable disposable, c_2 fragment) {
        LifecycleRegistry lifecycle = fragment.V;
        if (lifecycle.d != Lifecycle.State.DESTROYED) {
            lifecycle.a(new DisposeOnDestroyObserver(disposable));
            return;
        }
        // A destroyed lifecycle sends no further ON_DESTROY, so a registered observer would never
        // dispose.
        disposable.dispose();
    }
}
