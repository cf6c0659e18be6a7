/*
 * Lockable whose kind tag records which constructor built it and what value holds: 2 for a String
 * label, 1 for an AtomicBoolean, 0 for a ReentrantLock.
 */
package app.locks

import java.io.Serializable

public open class SwitchableLock : Lockable {
    @JvmField
    public val kind: Int

    @JvmField
    public val value: Serializable

    public constructor(
        b: String,
    ) {
        kind = 2
        value = b
    }

    public constructor(
        z: Boolean,
    ) {
        kind = 1
        value = (java.util.concurrent.atomic.AtomicBoolean(z))
    }

    public constructor(
        i: Int,
    ) {
        kind = 0
        value = (java.util.concurrent.locks.ReentrantLock())
    }

    public override fun toString(): String {
        when (kind) {
            // A label prints in angle brackets, so "abc" gives <abc>; the other kinds use the
            // default Object string.
            2 -> return "<${value as String}>"
        }
        return super.toString()
    }

    public override fun lock() {
        // Only instances built with the Int constructor hold a ReentrantLock; for any other kind
        // this cast throws ClassCastException.
        value as java.util.concurrent.locks.ReentrantLock
        value.lock()
    }

    public override fun unlock() {
        value as java.util.concurrent.locks.ReentrantLock
        value.unlock()
    }
}
