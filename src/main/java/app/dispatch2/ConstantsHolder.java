/*
 * Class loading runs a static block that sets ZERO, hands a PasswordDependencies(2) to
 * SerializationUtils.createLazy and, by reading LockHolder.ZERO, runs LockHolder's initializer
 * too.
 */
package app.dispatch2;

import app.registration2.PasswordDependencies;
import app.util.SerializationUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConstantsHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        SerializationUtils.createLazy(new PasswordDependencies(2));
        new WeakReference<>(null);
        new CopyOnWriteArrayList<>();
        // Reading the field forces LockHolder's static initialization.
        int lockHolderZero = LockHolder.ZERO;
    }
}
