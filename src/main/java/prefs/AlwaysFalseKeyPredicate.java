package prefs;

import kotlin.jvm.functions.Function1;

import xu.j_2;

/**
 * Rejects every key. Casting the argument makes a non-String fail with ClassCastException.
 */
public final class AlwaysFalseKeyPredicate implements Function1
{
    @Override
    public final Object invoke(Object key) {
        j_2.e((String) key, "it");
        return false;

    }

}
