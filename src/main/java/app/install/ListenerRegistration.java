/*
 * Holds one callback and, on unregister, removes it from BitmapConsumer's shared registrations by
 * reassigning that collection.
 */
package app.install;

import app.primitives.UnitValue;

import app.serialization.CollectionUtilsKt;

import functions.BiFunction;

public final class ListenerRegistration {
    public final BiFunction callback;

    public ListenerRegistration(BiFunction biFunction) {
        this.callback = biFunction;
    }

    public final void unregister() {
        BiFunction call = this.callback;
        synchronized (BitmapConsumer.lock) {
            // The read and the reassignment both happen inside the lock, so concurrent unregister
            // calls cannot bring back a callback another call removed.
            BitmapConsumer.registrations = CollectionUtilsKt.minus((Iterable) BitmapConsumer.registrations, call);
            UnitValue unitValue = UnitValue.instance;
        }
    }
}
