/*
 * Holds two mutable lists of untyped entries, and only the linked-list history stack can be
 * reached from outside.
 */
package app.navigation4

import java.util.ArrayList
import java.util.LinkedList

@androidx.compose.runtime.Stable
class DefaultLists {
    public val historyStack: MutableList<Any> = LinkedList()
    private val defaultStack: MutableList<Any> = ArrayList()
}
