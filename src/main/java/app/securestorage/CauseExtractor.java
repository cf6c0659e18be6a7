/*
 * Maps a Throwable to its cause, which may be null; a null argument fails the not-null check.
 */
package app.securestorage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CauseExtractor implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getCause();
    }
}
