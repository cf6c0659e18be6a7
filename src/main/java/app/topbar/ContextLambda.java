/*
 * Factory for hostView that ignores the context it receives, apart from a non-null check, and
 * returns the same stored segment on every call.
 */
package app.topbar;

import app.ui.segmented.Segment;

import android.content.Context;

import com.vk.core.view.components.topbar.VkTopBar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContextLambda implements Function1 {
    public final Segment callback;

    public ContextLambda(Segment callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        Context context = (Context) p1;
        int stable = VkTopBar.$stable;
        Intrinsics.checkNotNullParameter(context, "it");
        return this.callback;
    }
}
