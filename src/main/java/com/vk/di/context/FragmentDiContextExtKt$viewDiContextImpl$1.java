/*
 * Lifecycle observer for a view-scoped context that overrides only the destroy callback, leaving
 * the other lifecycle events as default no-ops.
 */
package com.vk.di.context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentDiContextExtKt$viewDiContextImpl$1 implements DefaultLifecycleObserver {
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        throw null;
    }
}
