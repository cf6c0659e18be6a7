/*
 * Resets a MutableStateFlow by assigning it the fixed value given at construction.
 */
package app.state6

import kotlinx.coroutines.flow.MutableStateFlow

class ValueSetter(
    private val value: Any?
) : (MutableStateFlow<Any?>) -> Unit {
    override fun invoke (it: MutableStateFlow<Any?>) {
        it.value = value
    }
}
