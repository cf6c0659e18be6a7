package app.state6

import vx.y0_2

class ValueSetter(
    private val value: Any?
) : (y0_2) -> Unit {
    /**
     * Always writes the value captured at construction, including null.
     */
    override fun invoke (it: y0_2) {
        it.setValue(value)
    }
}
