/*
 * Computes its value on the first read and then drops the initializer. There is no locking, so
 * concurrent first reads may each run the initializer.
 */
package app.primitives

import java.io.Serializable

/**
 * A [LazyValue] computed by its initializer on first access, without synchronization.
 */
internal class UnsafeLazyValue<out T>(initializer: (() -> T)?) : LazyValue<T>,
    Serializable {

    private var initializer: (() -> T)? = initializer
    private var _value: Any? = UninitializedMarker


    override val value: T
        get() {
            // An initializer returning null stores null, which is not the marker, so it never
            // reruns.
            if (_value === UninitializedMarker) {
                // With a null initializer, the first read throws NullPointerException.
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UninitializedMarker

    /**
     * Checks first, so printing never triggers the computation.
     */
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
