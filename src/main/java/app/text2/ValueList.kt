/*
 * Accumulates values with as few allocations as possible: null plus x returns x alone, x plus y
 * returns a new list [x, y] with capacity 4, and a list plus z appends z in place and returns that
 * same list.
 */
package app.text2

import java.util.ArrayList

internal object ValueList {
    fun appendItem(current: Any?, item: Any?): Any? = when (current) {
        null -> item
        is ArrayList<*> -> current.also {
            @Suppress("UNCHECKED_CAST")
            (it as ArrayList<Any?>).add(item)
        }

        else -> ArrayList<Any?>(4).apply {
            add(current)

            add(item)
        }
    }
}
