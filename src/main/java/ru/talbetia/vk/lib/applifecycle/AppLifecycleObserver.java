/*
 * Receives lifecycle events, logs each one under the AppLifecycle tag, stores it in lifecycleState
 * and tracks in started whether the owner is between ON_START and ON_STOP.
 */
package ru.talbetia.vk.lib.applifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import b6.Strings;

import qt.t1_2;

import t5.p0_2;

import w60.Logger2;

public final class AppLifecycleObserver implements LifecycleEventObserver {

    public final t1_2 lifecycleState = p0_2.b(Lifecycle.Event.ON_ANY);
    public boolean started;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Logger2.Companion logger = Logger2.logger;
        logger.setTag("AppLifecycle");
        logger.log(Strings.concat("App lifecycle ", event.name()));
        // The event is stored before started is updated, so code reading lifecycleState can
        // briefly see ON_STOP while started is still true.
        this.lifecycleState.setValue(event);
        switch (event) {
            case ON_START:
                this.started = true;
                break;
            case ON_STOP:
                this.started = false;
                break;
            // Other events, such as ON_PAUSE and ON_RESUME, leave started unchanged.
            default:
                break;
        }
    }
}
