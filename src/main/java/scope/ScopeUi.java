/*
 * Value type with no fields: every ScopeUi equals every other one and hashes to 0. toString writes
 * a ScopeUI string with null title and description, then hands a null iconId to ValueAppender to
 * finish it.
 */
package scope;

import app.internal.support.ValueAppender;

import kotlin.jvm.internal.Intrinsics;

public final class ScopeUi {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScopeUi)) {
            return false;
        }
        return Intrinsics.areEqual(null, null) && Intrinsics.areEqual(null, null) && Intrinsics.areEqual(null, null);
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ScopeUI(title=");
        sb.append((String) null);
        sb.append(", description=");
        sb.append((String) null);
        sb.append(", iconId=");
        return ValueAppender.appendValue(sb, null, ')');
    }
}
