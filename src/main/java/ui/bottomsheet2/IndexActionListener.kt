/*
 * Wraps a lambda as an IndexChangeListener, running it on every index change whatever the index.
 */
package ui.bottomsheet2

import ui.callback.IndexChangeListener

class IndexActionListener(
    private val action: () -> Unit
) : IndexChangeListener {
    override fun onIndexChanged(index: Int) {
        action()
    }
}
