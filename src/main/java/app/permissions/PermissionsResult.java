/*
 * Splits the requested permissions into granted and denied lists by asking the context, at
 * construction time, whether each one is held. It behaves as a value object: equality, hash and
 * text depend only on those two lists.
 */
package app.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsResult {
    public final ArrayList granted;
    public final ArrayList denied;

    /**
     * requested is walked twice, so it must be re-iterable. Duplicates are kept and stay in order
     * in whichever list they land in.
     */
    public PermissionsResult(Context context, Iterable<String> requested) {
        ArrayList granted;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requested, "requested");
        granted = new ArrayList();
        for (Object element : requested) {
            // A permission whose check throws counts as denied.
            try {
                if (context.checkCallingOrSelfPermission((String) element) != PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
            } catch (RuntimeException e) {
                continue;
            }
            // Reached only when the check returned PERMISSION_GRANTED.
            granted.add(element);
        }
        this.granted = granted;
        ArrayList denied = new ArrayList();
        // The second pass mirrors the first. Anything not confirmed granted, including a check
        // that throws, lands here, so with a stable check each element ends up in just one list.
        for (Object element2 : requested) {
            try {
                if (context.checkCallingOrSelfPermission((String) element2) == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
            } catch (RuntimeException e) {
            }
            denied.add(element2);
        }
        this.denied = denied;
    }

    public final boolean equals(Object any) {
        if (this == any) return true;
        if (!(any instanceof PermissionsResult)) return false;
        PermissionsResult that = (PermissionsResult) any;
        return Intrinsics.areEqual(this.granted, that.granted) && Intrinsics.areEqual(this.denied, that.denied);
    }

    public final int hashCode() {
        int result = this.granted.hashCode();
        // Uses the usual 31-based combination: for example, a granted hash of 2 and a denied hash
        // of 5 give 5 + 62 = 67.
        return this.denied.hashCode() + (result * 31);
    }

    public final String toString() {
        return "Permissions(granted=" + this.granted + ", denied=" + this.denied + ')';
    }
}
