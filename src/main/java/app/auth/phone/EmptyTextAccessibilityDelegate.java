package app.auth.phone;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Accessibility delegate that sets two text values of the accessibility node (x and p) to empty
 * strings after the default initialization.
 */
public final class EmptyTextAccessibilityDelegate extends b5.a_2 {

    @Override
    public final void d(View host, c5.q_2 info) {
        Intrinsics.checkNotNullParameter(host, "host");
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        info.x("");
        info.p("");
    }

    public EmptyTextAccessibilityDelegate() {
        super();
    }
}
