package uistate

import androidx.compose.runtime.State

/**
 * A value shown against its scheme's current one: it counts as changed when the two differ, when it
 * is locked, or when [enabledState] is on.
 */
class ColorFilterValue(
    @JvmField val currentValue: State<Any?>,
    @JvmField val colorScheme: Scheme,
    @JvmField val enabledState: State<Boolean>,
    private val locked: Boolean,
) {
    fun isLocked(): Boolean = locked

    /** Gives the scheme's current value. */
    fun interface Scheme {
        fun current(): Any?
    }
}
