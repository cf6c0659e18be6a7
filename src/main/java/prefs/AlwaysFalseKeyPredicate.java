/*
 * Rejects a null key and otherwise returns false, boxed as Boolean, for every String key.
 */
package prefs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AlwaysFalseKeyPredicate implements Function1
{
    @Override
    public final Object invoke(Object key) {
        Intrinsics.checkNotNullParameter((String) key, "it");
        return false;

    }

}
