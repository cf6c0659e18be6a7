/*
 * Class loading sets ZERO and passes a kind-0 DispatcherFactory, the main-thread poster producer,
 * to SerializationUtils.createLazy. ConstantsHolder's initializer triggers this by reading ZERO.
 */
package app.dispatch2;

import app.util.SerializationUtils;

import java.util.LinkedHashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        SerializationUtils.createLazy(new DispatcherFactory(0));
        new ReentrantReadWriteLock();
        new CountDownLatch(1);
        new LinkedHashSet<>();
    }
}
