package app.ui.helpers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import io.reactivex.rxjava3.disposables.Disposable;

public final class LifecycleObserversKt {
    // Disposes when the fragment is destroyed, or right away if it already is.
    public static final void observeUnlessDestroyed(Disposable disposable, Fragment fragment) {
        Lifecycle lifecycle = fragment.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(new DisposeOnDestroyObserver(disposable));
            return;
        }
        // A destroyed lifecycle sends no further ON_DESTROY, so a registered observer would never
        // dispose.
        disposable.dispose();
    }
}
