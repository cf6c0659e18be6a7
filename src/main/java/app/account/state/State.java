/*
 * Immutable wrapper around one non-null MultiAccountData, with equality, hash code and text form
 * all delegated to that data.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import multiaccount.MultiAccountData;

public final class State {
    public final MultiAccountData data;

    public State(MultiAccountData accountData) {
        Intrinsics.checkNotNullParameter(accountData, "data");
        this.data = accountData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof State)) {
            return false;
        }
        // XOR with true negates areEqual and the outer negation undoes it, so the result is simply
        // whether both data values are equal.
        return !(Intrinsics.areEqual(this.data, ((State) other).data) ^ true);
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "State(data=" + this.data + ')';
    }
}
