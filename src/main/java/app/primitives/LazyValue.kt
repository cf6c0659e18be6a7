/*
 * Contract for a value read through value, with isInitialized telling whether it exists yet.
 */
package app.primitives

internal interface LazyValue<out T> {
    val value: T

    fun isInitialized(): Boolean
}
