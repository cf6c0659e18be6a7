package app.text2

import app.ui.slots.i4_2

internal class StateNode(val state: i4_2<Any?>, val parent: StateNode?) {
    /**
     * Captured at construction and later compared by reference, not by equals.
     */
    val snapshot = state.value

    // True once this state or any parent state no longer holds the captured value.
    fun isChanged(): Boolean = state.value !== snapshot || parent?.isChanged() == true
}
