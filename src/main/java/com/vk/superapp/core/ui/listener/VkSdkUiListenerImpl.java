/*
 * Keeps a process-wide set of weakly referenced lifecycle owners, and an observer that removes an
 * owner's entry when that owner's lifecycle is destroyed. The wrapper bases equals and hashCode on
 * the referenced owner. A fresh wrapper built inside onDestroy therefore matches the stored entry
 * for the same owner. The start and stop callbacks only read the singleton and change no state.
 */
package com.vk.superapp.core.ui.listener;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;

public final class VkSdkUiListenerImpl {
    public static final VkSdkUiListenerImpl INSTANCE = new VkSdkUiListenerImpl();
    /**
     * Copy-on-write set, so iterators see a snapshot and a removal made from a lifecycle callback
     * does not disturb an iteration in progress.
     */
    public static final CopyOnWriteArraySet<LifecycleOwnerRef> listeners = new CopyOnWriteArraySet<>();

    public static final class LifecycleOwnerRef {
        public final WeakReference<LifecycleOwner> lifecycleOwnerRef;

        public LifecycleOwnerRef(LifecycleOwner lifecycleOwner) {
            Intrinsics.f(lifecycleOwner, "lifecycleOwner");
            // The owner is held weakly, so an entry in the set does not keep the activity or
            // fragment from being collected.
            this.lifecycleOwnerRef = new WeakReference<>(lifecycleOwner);
        }

        // Compares by the referenced owner; a cleared reference only equals null
        @Override
        public final boolean equals(Object obj) {
            LifecycleOwner owner = this.lifecycleOwnerRef.get();
            if (owner != null) {
                return (obj instanceof LifecycleOwnerRef)
                        && Intrinsics.areEqual(owner, (LifecycleOwner) ((LifecycleOwnerRef) obj).lifecycleOwnerRef.get());
            }
            return obj == null;
        }

        @Override
        public final int hashCode() {
            // Kept consistent with equals: two wrappers around the same live owner hash alike, and
            // any cleared wrapper hashes to 0.
            LifecycleOwner owner = this.lifecycleOwnerRef.get();
            if (owner != null) {
                return owner.hashCode();
            }
            return 0;
        }
    }

    public static final class Observer implements DefaultLifecycleObserver {
        @Override
        public final void onDestroy(LifecycleOwner owner) {
            owner.getLifecycle().c(this);
            // A new wrapper still finds the stored entry, because equals compares the referenced
            // owners rather than the wrappers themselves.
            LifecycleOwnerRef lifecycleOwnerRef = new LifecycleOwnerRef(owner);
            VkSdkUiListenerImpl.listeners.remove(lifecycleOwnerRef);
        }

        @Override
        public final void onStart(LifecycleOwner owner) {
            Intrinsics.f(owner, "owner");
            VkSdkUiListenerImpl vkSdkUiListenerImpl = VkSdkUiListenerImpl.INSTANCE;
        }

        @Override
        public final void onStop(LifecycleOwner owner) {
            VkSdkUiListenerImpl vkSdkUiListenerImpl = VkSdkUiListenerImpl.INSTANCE;
        }
    }
}
