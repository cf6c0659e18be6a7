/*
 * Pairs a value with the function that clears it.
 */
package ui.clearable

data class ClearableValue<V : Any>(
    val value: V,
    val clear: (value: V) -> Unit
)
