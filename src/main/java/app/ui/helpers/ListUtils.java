/*
 * toArrayList returns the argument itself when it is already an ArrayList, so later changes reach
 * the caller's list; any other List is copied into a new ArrayList. stringBuilders supplies one
 * reusable StringBuilder per thread.
 */
package app.ui.helpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListUtils {
    public static final StringBuilderLocal stringBuilders = new StringBuilderLocal();

    public static final class StringBuilderLocal extends ThreadLocal<StringBuilder> {
        @Override
        public StringBuilder initialValue() {
            return new StringBuilder();
        }
    }

    public static final ArrayList toArrayList(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList;
        if (list instanceof ArrayList) {
            arrayList = (ArrayList) list;
        } else {
            arrayList = null;
        }
        return arrayList == null ? new ArrayList(list) : arrayList;
    }
}
