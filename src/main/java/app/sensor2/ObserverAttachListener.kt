/*
 * Forwards attach and detach of the observed view to the scheduler target's attach and detach
 * calls.
 */
package app.sensor2

import android.view.View

internal class ObserverAttachListener(
    private val observer: BlurScheduler.ViewTarget
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        observer.attach()
    }

    override fun onViewDetachedFromWindow(view: View) {
        observer.detach()
    }
}
