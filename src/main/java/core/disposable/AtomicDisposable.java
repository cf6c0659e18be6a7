/*
 * Atomic reference to another pt.b_2 that is itself a pt.b_2; a() passes this reference to a_2.l.
 */
package core.disposable;

import java.util.concurrent.atomic.AtomicReference;

import core.disposable.a_2;

public final class AtomicDisposable extends AtomicReference<pt.b_2> implements pt.b_2 {
    public AtomicDisposable(AtomicDisposable initial) {
        lazySet(initial);
    }

    @Override
    public final void a() {
        a_2.l(this);
    }

    public AtomicDisposable() {}
}
