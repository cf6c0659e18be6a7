/*
 * Wraps a lambda as a CancelListener; each onCancel call invokes it once.
 */
package ui.bottomsheet2

import ui.callback.CancelListener

class CancelActionListener(
    private val action: () -> Unit
) : CancelListener {
    override fun onCancel() {
        action()
    }
}
