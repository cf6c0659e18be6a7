/*
 * Keeps a target observer's pre-draw listener and visibility in step with its view's window
 * attachment. Attaching registers the listener once and recomputes visibility. Detaching
 * unregisters the listener and marks the target hidden.
 */
package app.sensor2

import android.view.View

internal class ViewAttachListener(
    private val observer: ContentBrightnessManager.TargetObserver
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // The null check stops a second attach from adding the pre-draw listener twice.
        if (observer.treeObserver == null) {
            observer.targetView.viewTreeObserver
                .takeIf { it.isAlive }
                ?.also {
                    it.addOnPreDrawListener(observer.preDrawListener)
                    observer.treeObserver = it
                }
        }
        observer.updateVisibility()
    }

    override fun onViewDetachedFromWindow(view: View) {
        observer.treeObserver?.takeIf { it.isAlive }
            ?.removeOnPreDrawListener(observer.preDrawListener)
        observer.treeObserver = null
        observer.setVisible(false)
    }
}
