/*
 * Adapts a no-argument lambda to CancelListener, running it on every onCancel.
 */
package ui.bottomsheet2

import ui.callback.CancelListener

class CancelActionAdapter(
    private val action: () -> Unit
) : CancelListener {
    override fun onCancel() {
        action()
    }
}
