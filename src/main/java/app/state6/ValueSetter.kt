package app.state6

import kotlinx.coroutines.flow.MutableStateFlow as y0_2

class ValueSetter(
    private val value: Any?
) : (y0_2<Any?>) -> Unit {
    /**
     * Always writes the value captured at construction, including null.
     */
    override fun invoke (it: y0_2<Any?>) {
        it.value = value
    }
}
