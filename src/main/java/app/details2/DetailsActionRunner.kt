/*
 * Runs one of two actions, chosen by kind, each time it is invoked. Kind 0 casts the receiver to
 * AppDetailsListener, calls onRefreshClicked and returns Unit. Any other kind returns the result
 * of MasterKeyHolder.get() on the receiver.
 */
package app.details2

import app.storage.MasterKeyHolder

class DetailsActionRunner(private val kind: Int, private val receiver: Any) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val listener = receiver as AppDetailsListener
                listener.onRefreshClicked()
                Unit
            }
            else -> {
                // A receiver whose type does not match its kind throws ClassCastException only
                // when invoke runs, not at construction.
                val holder = receiver as MasterKeyHolder
                holder.get()
            }
        }
    }
}
