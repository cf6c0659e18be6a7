/*
 * Lifecycle observer that disposes the stored reference once its owner sends ON_DESTROY and
 * ignores every other event, so a subscription registered with it ends together with the screen
 * that started it.
 */
package app.ui.helpers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposeOnDestroyObserver implements LifecycleEventObserver {
    public final AtomicReference reference;

    public DisposeOnDestroyObserver(Disposable disposable) {
        reference = (AtomicReference) disposable;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Earlier events such as ON_PAUSE and ON_STOP leave the reference untouched.
        if (event == Lifecycle.Event.ON_DESTROY) {
            ((Disposable) reference).dispose();
        }
    }
}
