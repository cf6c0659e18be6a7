/*
 * Forwards a selected index to the listener's full-screen screenshot opener.
 */
package app.demo.ui

import app.details2.AppDetailsListener

internal class IndexSelectionAdapter(private val listener: AppDetailsListener) : (Int) -> Unit {
    override fun invoke(p1: Int) = listener.openFullScreenScreenshot(p1)
}
