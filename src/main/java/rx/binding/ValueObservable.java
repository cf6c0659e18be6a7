/*
 * Base Observable that, on each subscription, first lets the subclass attach its listener and then
 * emits the current value, so every subscriber starts with one value.
 */
package rx.binding;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.jvm.internal.Intrinsics;

public abstract class ValueObservable<T> extends Observable<T> {
    @Override // io.reactivex.Observable
    public final void subscribeActual(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        subscribeListener(observer);
        observer.onNext(getValue());
    }

    public abstract T getValue();

    public abstract void subscribeListener(Observer<? super T> observer);
}
