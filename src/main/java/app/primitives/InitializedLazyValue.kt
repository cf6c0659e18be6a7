/*
 * Wraps an already available Payload as a LazyValue, so isInitialized is always true and nothing
 * is computed later.
 */
package app.primitives

import app.payload.Payload
import java.io.Serializable

/**
 * A [LazyValue] that already holds its value.
 */
internal class InitializedLazyValue<out T>(value: Payload) : LazyValue<T>,
    Serializable {

    @Suppress("UNCHECKED_CAST")
    override val value: T = value as T

    override fun isInitialized(): Boolean = true
    override fun toString(): String = value.toString()
}
