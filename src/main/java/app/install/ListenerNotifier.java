/*
 * Passes its argument to every listener function in BitmapConsumer's shared listener list and
 * returns UnitValue.instance.
 */
package app.install;

import java.util.Collection;
import java.util.List;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

public final class ListenerNotifier implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The lock is held for the whole pass, so a listener that blocks also delays every other
        // user of that lock.
        synchronized (BitmapConsumer.lock) {
            Object listeners = BitmapConsumer.listeners;
            int size = ((Collection) listeners).size();
            for (int i = 0; i < size; i++) {
                ((Function1) ((List) listeners).get(i)).invoke(obj);
            }
        }
        return UnitValue.instance;
    }
}
