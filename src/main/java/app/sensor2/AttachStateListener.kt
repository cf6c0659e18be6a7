/*
 * Starts scheduler listening and collects ready targets when the blur content view attaches, and
 * tears all of it down on detach.
 */
package app.sensor2

import android.view.View

internal class AttachStateListener(private val owner: BlurScheduler) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        owner.startListening()
        owner.collectReadyTargets()
    }

    override fun onViewDetachedFromWindow(view: View) {
        owner.stopListening()
        owner.reset()
        owner.processor.release()
    }
}
