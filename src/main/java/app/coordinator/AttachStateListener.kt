/*
 * Keeps a VkCoordinatorLayout's scroll-change listener and its posted runnable in step with
 * whether the layout's tracked view is attached. When the tracked view attaches, the listener
 * moves to that view's live ViewTreeObserver if it differs from the one recorded, and the runnable
 * is reposted for the next animation frame. When it detaches, the listener is removed and the
 * layout's detach hook runs. Any other view is ignored.
 */
package app.coordinator

import android.view.View
import com.vk.core.view.components.layout.VkCoordinatorLayout

class AttachStateListener(
    private val coordinatorLayout: VkCoordinatorLayout
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        val coordinatorLayout = coordinatorLayout
        if (view === coordinatorLayout.trackedView) {
            val vto = view.viewTreeObserver
            // Move the scroll listener over to the tracked view's current observer.
            if (vto.isAlive && coordinatorLayout.trackedViewTreeObserver !== vto) {
                coordinatorLayout.removeScrollChangedListener()
                vto.addOnScrollChangedListener(coordinatorLayout.scrollChangedListener)
                coordinatorLayout.trackedViewTreeObserver = vto
            }
            val postedRunnable = coordinatorLayout.postedRunnable
            // Removing before posting leaves only one queued copy of the runnable, even if attach
            // fires several times before a frame.
            coordinatorLayout.removeCallbacks(postedRunnable)
            coordinatorLayout.postOnAnimation(postedRunnable)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        val coordinatorLayout = coordinatorLayout
        if (view === coordinatorLayout.trackedView) {
            coordinatorLayout.removeScrollChangedListener()
            VkCoordinatorLayout.onTrackedViewDetached(coordinatorLayout)
        }
    }
}
