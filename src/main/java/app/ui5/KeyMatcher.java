/*
 * Predicate that tests a StateChange's key against the captured state with Intrinsics.areEqual, so
 * two null values count as a match.
 */
package app.ui5;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyMatcher implements Function1 {
    public final DismissibleState state;

    public KeyMatcher(DismissibleState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        return Intrinsics.areEqual(((StateChange) obj).key, this.state);
    }
}
