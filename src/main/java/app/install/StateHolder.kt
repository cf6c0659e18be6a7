/*
 * Declares a mutable state that also exposes its backing state record.
 */
package app.install

import app.ui.slots.MutableState
import app.ui.slots.StateRecord

interface StateHolder<T> : MutableState<T> {
    fun getStateRecord(): StateRecord<T>
}
