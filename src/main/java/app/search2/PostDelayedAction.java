/*
 * When invoked with a non-null View, posts a task to the stored search view that calls
 * BaseVkSearchView.r with the callback 100 ms later.
 */
package app.search2;

import android.view.View;

import com.vk.core.view.components.search.BaseVkSearchView;

import app.primitives.f0_2;

import kotlin.jvm.functions.Function1;

import wu.Producer;

import kotlin.jvm.internal.Intrinsics;

public final class PostDelayedAction implements Function1 {
    public final Producer callback;
    public final BaseVkSearchView view;

    public PostDelayedAction(BaseVkSearchView baseVkSearchView, Producer callback) {
        this.view = baseVkSearchView;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The View argument is only null-checked. The delayed task is always posted on the stored
        // search view, not on this argument.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        BaseVkSearchView view = this.view;
        Producer callback = this.callback;
        view.postDelayed(() -> BaseVkSearchView.r(callback), 100L);
        return f0_2.a;
    }
}
