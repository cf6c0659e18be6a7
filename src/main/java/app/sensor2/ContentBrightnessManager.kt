/*
 * Tracks which target views inside one content view are visible, and shares a single scheduler
 * among them. observe registers an attach listener and, when the view is attached, a pre-draw
 * listener for each observer. Every change in visibility goes through setVisible, which adds the
 * observer to a per-view entry or removes it from that entry. The first visible observer of a view
 * creates a scheduler target for it. When the last entry is removed, the shared scheduler is torn
 * down and a later visible observer builds a new one.
 */
package app.sensor2

import android.view.View
import android.view.ViewTreeObserver
import com.vk.core.tool.view.vkblur.VkBlurContentView
import java.util.concurrent.Executor

/**
 * Shares one [BlurScheduler] among all targets observed inside one [VkBlurContentView].
 */
internal class ContentBrightnessManager(private val contentView: VkBlurContentView) {

    /**
     * Keyed by target view. A view has an entry here only while its observer set is not empty, and
     * insertion order is kept.
     */
    private val entries = LinkedHashMap<View, TargetEntry>()
    /**
     * Created by the first observer that becomes visible, and cleared again when entries becomes
     * empty.
     */
    private var sharedObserver: BlurScheduler? = null
    /**
     * Fixed by the first observe call. Every later call must pass this same instance.
     */
    private var executor: Executor? = null

    fun observe(
        targetView: View,
        calculationExecutor: Executor,
        onVisibilityChanged: (Boolean) -> Unit,
        onLuminanceChanged: (ContentBrightnessResult) -> Unit
    ): TargetObserver {
        val currentExecutor = executor
        // The check compares identity, so a different executor instance is rejected with
        // IllegalArgumentException even if it behaves the same.
        require(currentExecutor == null || currentExecutor === calculationExecutor) {
            "One VkBlurContentView cannot use different content brightness executors"
        }
        executor = calculationExecutor
        val observer = TargetObserver(targetView, onVisibilityChanged, onLuminanceChanged)
        // The attach listener is added even when the view is detached, so that observation starts
        // once the view attaches.
        targetView.addOnAttachStateChangeListener(observer.attachListener)
        if (targetView.isAttachedToWindow) {
            // Does the same as the attach listener. The pre-draw listener is added only to a live
            // tree observer, and that tree observer is stored so that release and detach remove
            // the listener from the same one.
            if (observer.treeObserver == null) {
                observer.targetView.viewTreeObserver
                    .takeIf { it.isAlive }
                    ?.also {
                        it.addOnPreDrawListener(observer.preDrawListener)
                        observer.treeObserver = it
                    }
            }
            // Visibility is computed only for an attached view. A detached view stays not visible
            // until its attach callback runs.
            observer.updateVisibility()
        }
        return observer
    }

    /**
     * One caller's registration for a target view. Several observers of the same view share one
     * entry and one scheduler target.
     */
    inner class TargetObserver(
        val targetView: View,
        private val onVisibilityChanged: (Boolean) -> Unit,
        @JvmField val onLuminanceChanged: (ContentBrightnessResult) -> Unit
    ) : TargetObserverCallback {

        /**
         * The tree observer that holds the pre-draw listener, or null when no listener is
         * registered.
         */
        var treeObserver: ViewTreeObserver? = null
        @JvmField var released = false
        /**
         * The last value passed to setVisible. A repeat of the same value is ignored.
         */
        private var visible = false
        val preDrawListener = PreDrawNotifier(this)
        val attachListener = ViewAttachListener(this)

        /**
         * Calling it again does nothing. Hiding through setVisible(false) cleans up the entry and
         * the shared scheduler the same way as for any hidden target.
         */
        override fun release() {
            if (released) return
            released = true
            treeObserver?.takeIf { it.isAlive }?.removeOnPreDrawListener(preDrawListener)
            treeObserver = null
            setVisible(false)
            targetView.removeOnAttachStateChangeListener(attachListener)
        }

        fun notifyAttached() {
            if (released) return
            // Refreshes only when this view already has a scheduler target, which means some
            // observer of the view is visible.
            entries[targetView]?.observerHandle?.refresh()
        }

        fun setVisible(value: Boolean) {
            if (visible == value) return
            visible = value

            val view = targetView
            // When hiding, this observer is dropped from the entry. The view's scheduler target is
            // released only once no observer of that view is left.
            if (!value) {
                val entry = entries[view]
                if (entry != null && entry.observers.remove(this) && entry.observers.isEmpty()) {
                    entry.observerHandle?.release()
                    entry.observerHandle = null
                    entries.remove(view)
                    // When the last view is gone, the shared scheduler stops listening and its
                    // targets, ready targets and processor are released. It is then dropped so
                    // that the next visible observer creates a new one.
                    if (entries.isEmpty()) {
                        sharedObserver?.run {
                            val targets = targets
                            // Skips the teardown when the scheduler is already released.
                            if (this.released) return@run

                            this.released = true
                            reset()
                            stopListening()
                            this.contentView.removeOnAttachStateChangeListener(this.attachListener)
                            targets.values.toList().forEach { it.release() }
                            targets.clear()
                            readyTargets.clear()
                            processor.release()
                        }
                        sharedObserver = null
                    }
                }
                // The hidden callback fires on every change to hidden, whether or not an entry
                // existed.
                onVisibilityChanged(false)
                return
            }

            onVisibilityChanged(true)
            val entry = entries.getOrPut(view) { TargetEntry(view) }
            // An observer that is already in the set returns here and the last value is not
            // replayed.
            if (!entry.observers.add(this)) return

            // A newly added observer receives the view's last known luminance at once, unless the
            // observer has been released.
            entry.lastLuminance?.takeIf { !released }?.let(onLuminanceChanged)
            val observer = entry.observerHandle
            if (observer == null) {
                // The executor cannot be null here, because observe sets it before it creates any
                // observer.
                val scheduler = sharedObserver ?: BlurScheduler(
                    contentView, executor ?: error("Required value was null.")
                ).also { sharedObserver = it }
                val target = entry.targetView
                val targets = scheduler.targets
                // A released scheduler throws IllegalStateException. A view that already has a
                // target throws IllegalArgumentException.
                check(!scheduler.released) {
                    "VkContentBrightnessObserver is already released"
                }
                require(!targets.containsKey(target)) {
                    "The target View is already observed by this VkContentBrightnessObserver"
                }
                val viewTarget = scheduler.ViewTarget(target, DispatchLambda(0, entry))
                targets[target] = viewTarget
                target.addOnAttachStateChangeListener(viewTarget.attachListener)
                // A view that is already in a window is attached at once. Otherwise the attach
                // listener added above attaches it later.
                if (target.isAttachedToWindow) {
                    viewTarget.attach()
                }
                scheduler.startListening()
                entry.observerHandle = viewTarget
            } else {
                // A view that already has a scheduler target is refreshed instead of being
                // registered again.
                observer.refresh()
            }
        }

        /**
         * A target is visible only when both views are attached and the target is shown with a
         * size above zero. For example, a target 0 wide and 48 high counts as hidden.
         */
        fun updateVisibility() {
            setVisible(
                contentView.isAttachedToWindow &&
                    targetView.isAttachedToWindow &&
                    targetView.isShown &&
                    targetView.width > 0 &&
                    targetView.height > 0
            )
        }
    }

    /**
     * Per-view state shared by the observers of that view: the set of visible observers, the
     * scheduler target, and the last luminance, which is replayed to observers that become
     * visible.
     */
    inner class TargetEntry(val targetView: View) {
        @JvmField val observers = linkedSetOf<TargetObserver>()
        var observerHandle: BlurScheduler.ViewTarget? = null
        @JvmField var lastLuminance: ContentBrightnessResult? = null
    }
}
