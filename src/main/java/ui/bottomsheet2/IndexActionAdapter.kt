/*
 * Adapts a no-argument lambda to IndexChangeListener; the index passed in is ignored.
 */
package ui.bottomsheet2

import ui.callback.IndexChangeListener

class IndexActionAdapter(
    private val action: () -> Unit
) : IndexChangeListener {
    override fun onIndexChanged(index: Int) {
        action()
    }
}
