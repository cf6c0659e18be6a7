/*
 * Applies one luminance result for a target in the BlurScheduler's processing queue, ignoring it
 * once the scheduler is released or its queue is inactive. Success classifies the value as Light
 * or Dark, notifies the target only when its mode changes, and then moves on to the next target. A
 * software-retry result hands this target and every queued one back to enqueue and reschedules.
 * Unavailable simply moves on.
 */
package app.sensor2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.primitives.UnexpectedRuntimeException;
import app.primitives.UnitValue;

import java.util.ArrayDeque;

import kotlin.jvm.functions.Function1;

public final class StateUpdateHandler implements Function1 {
    public final BlurScheduler.ViewTarget entry;
    public final BlurScheduler owner;

    public StateUpdateHandler(BlurScheduler blurScheduler, BlurScheduler.ViewTarget viewTarget) {
        this.owner = blurScheduler;
        this.entry = viewTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        LuminanceResult luminanceResult = (LuminanceResult) obj;
        Intrinsics.checkNotNullParameter(luminanceResult, "result");
        BlurScheduler blurScheduler = this.owner;
        boolean z = blurScheduler.released;
        ArrayDeque arrayDeque = blurScheduler.pendingTargets;
        if (!z && blurScheduler.queueActive) {
            if (luminanceResult instanceof LuminanceResult.Success) {
                float f = ((LuminanceResult.Success) luminanceResult).getLuminance();
                // The test is strictly greater than, so 0.7 gives Dark and 0.71 gives Light.
                BrightnessMode brightnessMode = f > 0.7f ? BrightnessMode.Light : BrightnessMode.Dark;
                ContentBrightnessResult contentBrightnessResult = new ContentBrightnessResult(brightnessMode, f);
                BlurScheduler.ViewTarget viewTarget = this.entry;
                View view = viewTarget.view;
                // An unchanged mode, a released target or a detached view skips the callback and
                // invalidate, but processing still moves on to the next target.
                if (!(brightnessMode != viewTarget.brightnessResult) || viewTarget.released || !view.isAttachedToWindow()) {
                    blurScheduler.processNextTarget();
                } else {
                    viewTarget.brightnessResult = brightnessMode;
                    viewTarget.callback.invoke(contentBrightnessResult);
                    // The view is invalidated after the callback so it redraws with the new mode.
                    view.invalidate();
                    blurScheduler.processNextTarget();
                }
            } else if (luminanceResult.equals(LuminanceResult.RetryWithSoftware.INSTANCE)) {
                // Hand this target and every queued one back for another sampling pass
                blurScheduler.enqueue(this.entry);
                while (!arrayDeque.isEmpty()) {
                    blurScheduler.enqueue((BlurScheduler.ViewTarget) arrayDeque.removeFirst());
                }
                arrayDeque.clear();
                // With queueActive false, any result arriving before the queue is restarted is
                // ignored by the check at the top.
                blurScheduler.queueActive = false;
                blurScheduler.scheduleUpdate();
            } else if (luminanceResult.equals(LuminanceResult.Unavailable.INSTANCE)) {
                blurScheduler.processNextTarget();
            } else {
                // Any other LuminanceResult type throws.
                throw new UnexpectedRuntimeException();
            }
        }
        return UnitValue.instance;
    }
}
