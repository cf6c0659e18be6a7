/*
 * Scheduled run for a BlurScheduler. It first clears the scheduled flag and the next update time.
 * Then, only while the scheduler is not released and its content view is attached, it moves each
 * ready-to-draw target from readyTargets to the end of pendingTargets and starts processing.
 * Targets that are not ready stay in readyTargets for a later run.
 */
package app.sensor2;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class QueueDrainer implements Runnable {
    public final BlurScheduler owner;

    public QueueDrainer(BlurScheduler blurScheduler) {
        this.owner = blurScheduler;
    }

    @Override
    public final void run() {
        BlurScheduler blurScheduler = this.owner;
        // These are reset before the released and attached checks, so they are cleared even when
        // the run processes nothing.
        blurScheduler.scheduled = false;
        blurScheduler.nextUpdateTime = 0L;
        LinkedHashSet linkedHashSet = blurScheduler.readyTargets;
        if (!blurScheduler.released && blurScheduler.contentView.isAttachedToWindow()) {
            // Ready targets are copied out first, because removing from the LinkedHashSet while
            // iterating it would throw ConcurrentModificationException.
            ArrayList arrayList = new ArrayList();
            for (Object next : linkedHashSet) {
                if (((BlurScheduler.ViewTarget) next).isReadyToDraw()) {
                    arrayList.add(next);
                }
            }
            // Move the ready targets into the processing queue
            if (!arrayList.isEmpty()) {
                // queueActive is set before processing starts so that StateUpdateHandler accepts
                // the results that come back.
                blurScheduler.queueActive = true;
                blurScheduler.hardwareLastUpdate = SystemClock.uptimeMillis();
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object viewTarget = arrayList.get(i);
                    i++;
                    BlurScheduler.ViewTarget viewTarget2 = (BlurScheduler.ViewTarget) viewTarget;
                    linkedHashSet.remove(viewTarget2);
                    blurScheduler.pendingTargets.addLast(viewTarget2);
                }
                blurScheduler.processNextTarget();
            }
        }
    }
}
