/*
 * Declares a single onCancel callback with no arguments or result.
 */
package ui.callback

interface CancelListener {
    fun onCancel()
}
