/*
 * Sealed selection type; NoSelection is a singleton that equals any NoSelection and prints as
 * "None".
 */
package ui

internal sealed interface SelectionOption {
    object NoSelection : SelectionOption {
        override fun equals(other: Any?): Boolean = this === other || other is NoSelection

        override fun hashCode(): Int = 1865841717

        override fun toString(): String = "None"
    }
}
