/*
 * Handler that delivers messages only while a lifecycle owner is started. onStart sets the started
 * flag, and onStop clears it and drops the queue. While the flag is false, dispatchMessage logs
 * and discards any message that still arrives.
 */
package com.vk.lifecycle;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class LifecycleAwareHandler extends Handler implements DefaultLifecycleObserver {
    /**
     * Starts false, so any message dispatched before the first onStart is skipped.
     */
    public boolean started;

    @Override
    public final void dispatchMessage(Message message) {
        Intrinsics.f(message, "msg");
        // Messages are only delivered while the owner is started
        if (this.started) {
            super.dispatchMessage(message);
        } else {
            Logger.log("message was skipped");
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        throw null;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.f(owner, "owner");
        this.started = true;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.started = false;
        // A null token removes every pending callback and message, so nothing queued before the
        // stop is replayed after a later onStart.
        removeCallbacksAndMessages(null);
    }
}
