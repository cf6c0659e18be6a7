/*
 * Throttles brightness sampling of registered target views over a VkBlurContentView. Targets that
 * are ready to draw go into readyTargets. scheduleUpdate posts updateRunnable on the content view
 * no sooner than 500 ms after the last update. While queueActive is set, processNextTarget takes
 * entries from pendingTargets one at a time. Each entry is measured either in software or through
 * a hardware RenderNodeBrightnessSampler, and the outcome goes to StateUpdateHandler. Layout and
 * pre-draw listening runs only while the content view is attached and at least one target is
 * attached and not released. On detach, the queue, the timers and the sampler are all reset.
 */
package app.sensor2

import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import com.vk.core.tool.view.vkblur.VkBlurContentView
import java.util.ArrayDeque
import java.util.concurrent.Executor
import kotlin.math.max

public class BlurScheduler(@JvmField internal val contentView: VkBlurContentView, calculationExecutor: Executor) {
    /**
     * Shared sampler for all targets; it is released when the content view detaches or no attached
     * targets remain.
     */
    @JvmField internal val processor: ViewBrightnessSampler = ViewBrightnessSampler(contentView, calculationExecutor)
    /**
     * A linked map keyed by view, so collectReadyTargets visits targets in insertion order.
     */
    @JvmField internal val targets: MutableMap<View, ViewTarget> = linkedMapOf()
    /**
     * A set, so enqueuing the same target repeatedly keeps a single entry.
     */
    @JvmField internal val readyTargets: LinkedHashSet<ViewTarget> = linkedSetOf()
    @JvmField internal val pendingTargets: ArrayDeque<ViewTarget> = ArrayDeque()
    @JvmField internal var listening: Boolean = false
    /**
     * scheduled and nextUpdateTime together let scheduleUpdate skip re-posting for the same time.
     */
    @JvmField internal var scheduled: Boolean = false
    /**
     * While true, scheduleUpdate does nothing; processNextTarget clears it and reschedules once
     * the queue is exhausted.
     */
    @JvmField internal var queueActive: Boolean = false
    /**
     * When true, collectReadyTargets, scheduleUpdate, processNextTarget and startListening bail
     * out or tear down.
     */
    @JvmField internal var released: Boolean = false
    /**
     * Timestamps in uptime milliseconds; scheduleUpdate uses the hardware one when capture is
     * available, otherwise the software one.
     */
    @JvmField internal var hardwareLastUpdate: Long = 0L
    @JvmField internal var softwareLastUpdate: Long = 0L
    @JvmField internal var nextUpdateTime: Long = 0L
    /**
     * Remembers which observer received the pre-draw listener, so removal targets that same
     * instance.
     */
    @JvmField internal var treeObserver: ViewTreeObserver? = null
    @JvmField internal val globalLayoutListener: wu.Producer<Unit> = wu.Producer { collectReadyTargets() }
    @JvmField internal val preDrawListener: PreDrawScheduler = PreDrawScheduler(this)
    @JvmField internal val attachListener: AttachStateListener = AttachStateListener(this)
    @JvmField internal val updateRunnable: QueueDrainer = QueueDrainer(this)
    init {
        // Registered at construction, so listening follows the content view's attach state from
        // the start.
        contentView.addOnAttachStateChangeListener(attachListener)
    }

    /**
     * After a reset both timestamps are 0, so the next scheduleUpdate computes max(now, 500) and
     * posts immediately once uptime exceeds 500 ms.
     */
    fun reset() {
        contentView.removeCallbacks(updateRunnable)
        scheduled = false
        nextUpdateTime = 0L
        queueActive = false
        pendingTargets.clear()
        hardwareLastUpdate = 0L
        softwareLastUpdate = 0L
    }

    fun enqueue(target: ViewTarget) {
        val now: Long = SystemClock.uptimeMillis()
        // Targets that are not ready are ignored, and the timestamp is left untouched.
        if (!target.isReadyToDraw) {
            return
        }
        readyTargets.add(target)
        // In software mode this pushes the next run out: enqueue at uptime 1000 gives max(1000,
        // 1000 + 500) = 1500, so the run is posted with a 500 ms delay.
        softwareLastUpdate = max(softwareLastUpdate, now)
        scheduleUpdate()
    }

    fun collectReadyTargets() {
        if (released) {
            return
        }
        val now: Long = SystemClock.uptimeMillis()
        // Iterates a snapshot of the values; scheduleUpdate is called per ready target, but the
        // same desired time is not re-posted.
        for (target: ViewTarget in (targets.values.toList())) {
            if (!target.isReadyToDraw) {
                continue
            }
            readyTargets.add(target)
            softwareLastUpdate = max(softwareLastUpdate, now)
            scheduleUpdate()
        }
    }

    fun scheduleUpdate() {
        if (released || queueActive) {
            return
        }
        if (readyTargets.isNotEmpty() && contentView.isAttachedToWindow) {
            val now: Long = SystemClock.uptimeMillis()
            // Example: with a hardware last update at 2000 and now at 2300, the desired time is
            // 2500 and the delay is 200. At now 2600, the delay is 0.
            val lastUpdate: Long = if (processor.isCaptureAvailable()) hardwareLastUpdate else softwareLastUpdate
            val scheduledTime: Long = now
            val delay: Long = (lastUpdate + UPDATE_INTERVAL_MS)
            val desiredTime: Long = max(scheduledTime, delay)
            // A run already posted for the same time is kept, avoiding duplicate callbacks.
            if (scheduled && nextUpdateTime == desiredTime) {
                return
            }
            if (scheduled) {
                // An earlier post is cancelled first, so at most one updateRunnable is pending.
                contentView.removeCallbacks(updateRunnable)
            }
            scheduled = true
            nextUpdateTime = desiredTime
            contentView.postDelayed(updateRunnable, desiredTime - now)
        }
    }

    fun processNextTarget() {
        if (released) {
            return
        }
        if (!queueActive) {
            return
        }
        var target: ViewTarget? = null
        // Skips queued targets that stopped being ready, such as detached, released, hidden or
        // zero-sized ones.
        while (pendingTargets.isNotEmpty()) {
            val candidate: ViewTarget = pendingTargets.removeFirst()
            if (candidate.isReadyToDraw) {
                target = candidate
                break
            }
        }
        // Queue exhausted: leave the drain mode and reschedule so targets that became ready in the
        // meantime are picked up.
        if (target == null) {
            pendingTargets.clear()
            queueActive = false
            scheduleUpdate()
            return
        }
        val view: View = target.view
        val handler: StateUpdateHandler = StateUpdateHandler(this, target)
        val sampler: ViewBrightnessSampler = processor
        val hostView: VkBlurContentView = contentView
        // Rechecks attachment and size just before sampling, including the view's own window
        // attachment, and reports Unavailable instead of sampling.
        if (!hostView.isAttachedToWindow || !view.isAttachedToWindow || !view.isShown || view.getWidth() <= 0 || view.getHeight() <= 0) {
            handler.invoke(LuminanceResult.Unavailable)
            return
        }
        // Without hardware capture the brightness is computed directly from the view
        if (!sampler.isCaptureAvailable()) {
            // Any exception from the software measurement becomes Unavailable rather than
            // propagating.
            val result: LuminanceResult = runCatching { LuminanceResult.Success(sampler.measureBrightness(view)) }
                .getOrDefault(LuminanceResult.Unavailable)
            handler.invoke(result)
            return
        }
        // The generation is captured before the request and handed to ResultHandler together with
        // the sampler.
        val generation: Long = sampler.generation
        // Reuses the cached hardware sampler or creates and caches one; a failure during creation
        // yields null.
        val hardwareSampler: RenderNodeBrightnessSampler? = runCatching {
            sampler.samplerRequest
                ?: RenderNodeBrightnessSampler(hostView, sampler.calculationExecutor).also { sampler.samplerRequest = it }
        }.getOrNull()
        if (hardwareSampler != null) {
            hardwareSampler.requestSample(view, ResultHandler(generation, sampler, handler))
            return
        }
        // The hardware sampler could not be created: mark it as failed and drop it
        sampler.valid = true
        sampler.samplerRequest?.release()
        sampler.samplerRequest = null
        // The handler is told to retry with software measurement.
        handler.invoke(LuminanceResult.RetryWithSoftware)
    }

    fun startListening() {
        // Only targets that are attached and not released keep the scheduler listening.
        val attachedTargets: List<ViewTarget> = targets.values.toList().filter { target: ViewTarget -> target.attached && !target.released }
        // If the scheduler is released, the content view is detached, or no such target exists,
        // everything is torn down: listeners, queue, timers and sampler.
        if (released || !contentView.isAttachedToWindow || attachedTargets.isEmpty()) {
            stopListening()
            reset()
            processor.release()
            return
        }
        if (attachedTargets.isEmpty()) {
            stopListening()
            return
        }
        // The guard ensures the content-change and pre-draw listeners are added once.
        if (!listening) {
            listening = true
            contentView.contentChangeListeners.add(globalLayoutListener)
            val viewTreeObserver: ViewTreeObserver = contentView.viewTreeObserver
            // A dead observer is skipped, so the pre-draw listener is not added and treeObserver
            // stays unset.
            val alive: ViewTreeObserver? = if (viewTreeObserver.isAlive()) viewTreeObserver else null
            alive?.let { localObserver: ViewTreeObserver ->
                localObserver.addOnPreDrawListener(preDrawListener)
                treeObserver = localObserver
            }
        }
    }

    fun stopListening() {
        // Calling this when not listening is a no-op, so it is safe to call from every teardown
        // path.
        if (!listening) {
            return
        }
        listening = false
        contentView.contentChangeListeners.remove(globalLayoutListener)
        val observer: ViewTreeObserver? = treeObserver
        if (observer != null) {
            (if (observer.isAlive()) observer else null)?.removeOnPreDrawListener(preDrawListener)
        }
        treeObserver = null
    }

    /**
     * Inner class, so each target reads and mutates the scheduler's maps, queue and listening
     * state directly.
     */
    public inner class ViewTarget(@JvmField public val view: View, @JvmField internal val callback: DispatchLambda) {
        @JvmField public var brightnessResult: BrightnessMode? = null
        @JvmField internal var attached: Boolean = false
        @JvmField internal var preDrawObserver: ViewTreeObserver? = null
        @JvmField internal val location: IntArray = intArrayOf(0, 0)
        /**
         * Integer.MIN_VALUE marks the last bounds as not yet recorded.
         */
        @JvmField internal var lastLeft: Int = Integer.MIN_VALUE
        @JvmField internal var lastTop: Int = Integer.MIN_VALUE
        @JvmField internal var lastRight: Int = Integer.MIN_VALUE
        @JvmField internal var lastBottom: Int = Integer.MIN_VALUE
        @JvmField internal var dirty: Boolean = false
        @JvmField internal var released: Boolean = false
        @JvmField internal val preDrawListener: PreDrawMeasurer = PreDrawMeasurer(this)
        @JvmField internal val attachListener: ObserverAttachListener = ObserverAttachListener(this)
        public val isReadyToDraw: Boolean
            get() {
                // Ready means attached, not released, with the content view attached, the view
                // shown, and both dimensions positive.
                if (attached && !released && contentView.isAttachedToWindow && view.isShown && (view.getWidth() > 0) && (view.getHeight() > 0)) {
                    return true
                }
                return false
            }

        public fun dispose() {
            release()
        }

        public fun attach() {
            // Idempotent; a released target can never be attached again.
            if (attached || released) {
                return
            }
            attached = true
            val observer: ViewTreeObserver = view.viewTreeObserver
            val alive: ViewTreeObserver? = if (observer.isAlive()) observer else null
            alive?.let { localObserver: ViewTreeObserver ->
                localObserver.addOnPreDrawListener(preDrawListener)
                preDrawObserver = localObserver
            }
            dirty = false
            // Resets all four bounds to the MIN_VALUE marker; lastLeft copies lastRight, which
            // already holds it.
            lastTop = Int.MIN_VALUE
            lastBottom = Int.MIN_VALUE
            lastRight = Int.MIN_VALUE
            lastLeft = lastRight
            // startListening runs before enqueue so this target counts toward listening. If the
            // content view is detached, listening is torn down and enqueue returns because the
            // target is not ready.
            startListening()
            enqueue(this)
        }

        public fun detach() {
            if (!attached) {
                return
            }
            attached = false
            val observer: ViewTreeObserver? = preDrawObserver
            if (observer != null) {
                (if (observer.isAlive()) observer else null)?.removeOnPreDrawListener(preDrawListener)
            }
            preDrawObserver = null
            // The target is removed from readyTargets but may stay in pendingTargets, where
            // processNextTarget skips it as not ready.
            readyTargets.remove(this)
            // Re-evaluates listening; detaching the last attached target tears the scheduler down.
            startListening()
        }

        public fun release() {
            if (released) {
                return
            }
            // released is set before detach, so startListening inside detach already excludes this
            // target; detach still runs because it checks only attached.
            released = true
            detach()
            view.removeOnAttachStateChangeListener(attachListener)
            targets.remove(view)
            readyTargets.remove(this)
            startListening()
        }

        public fun refresh() {
            if (!released) {
                // Released targets are ignored; enqueue itself drops targets that are not ready.
                enqueue(this)
            }
        }
    }

    private companion object {
        /**
         * Minimum gap between brightness updates, measured from the relevant last-update
         * timestamp.
         */
        const val UPDATE_INTERVAL_MS: Long = 500L
    }
}
