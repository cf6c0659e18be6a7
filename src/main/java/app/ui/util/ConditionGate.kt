/*
 * Holds one shared lock and its condition; signalWaiters takes the lock and wakes every thread
 * waiting on that condition.
 */
package app.ui.util

import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object ConditionGate {

    @JvmField
    val internalLock = ReentrantLock()

    @JvmField
    val condition: Condition = internalLock.newCondition()

    @JvmStatic
    fun signalWaiters() {
        internalLock.withLock {
            condition.signalAll()
        }
    }
}
