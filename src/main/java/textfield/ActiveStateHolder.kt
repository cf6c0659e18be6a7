/*
 * Contract for an object that reports whether it is active and accepts a change callback.
 */
package textfield

public interface ActiveStateHolder {

    public fun setOnActiveStateChangeListener(listener: () -> Unit)

    public fun isActive(): Boolean
}
