/*
 * Minimal locking contract with one lock operation and one unlock operation and no return values.
 */
package app.locks

public interface Lockable {
    public fun lock(): Unit

    public fun unlock(): Unit
}
