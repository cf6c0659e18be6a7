/*
 * Applies a requested system-bars state through two subclass hooks, keeps the current state and
 * notifies listeners when it changes. accepts calls applyBarsState. On success it stores the
 * target state. On a fatal ApplyException it calls removeBarsState and, if that succeeds, falls
 * back to the empty state. A non-fatal failure, or a failed removal, leaves the state as it was.
 * The companion helper maps changes in bar visibility to a single boolean callback.
 */
package app.systembars

import app.logging.AppLogger

abstract class BaseSystemBarsController(
    private val name: String
) : Source {

    var state: SystemBarsState = SystemBarsDefaults.DEFAULT_STATE
        private set

    /**
     * The set is created on first access, and the forEach calls in accepts are enough to trigger
     * that.
     */
    private val listeners = lazy { mutableSetOf<SystemBarsStateListener>() }

    override fun accepts(newState: SystemBarsState?): Boolean {
        val oldState = state
        // A null request applies the current state again, so listeners are not notified because
        // the old and target states are equal.
        val targetState = newState ?: oldState

        var applyException: SystemBarsException.ApplyException? = null
        try {
            applyBarsState(oldState, targetState)
        } catch (e: SystemBarsException.ApplyException) {
            applyException = e
            if (!AppLogger.isMuted()) {
                AppLogger.log(AppLogger.Level.ERROR, name, "applySystemBarsState() - error is '${e.messageProvider()}'")
            }
        }

        if (applyException == null) {
            state = targetState
            if (oldState != targetState) {
                listeners.value.forEach { listener -> listener.onSystemBarsChanged(oldState, targetState) }
            }
        } else if (applyException.isFatal) {
            val stateForRemoval = state
            var removeException: SystemBarsException.RemoveException? = null
            try {
                removeBarsState(stateForRemoval)
            } catch (e: SystemBarsException.RemoveException) {
                removeException = e
                if (!AppLogger.isMuted()) {
                    AppLogger.log(AppLogger.Level.ERROR, name, "removeSystemBarsState() - error is '${e.messageProvider()}'")
                }
            }

            if (removeException == null) {
                val emptyState = SystemBarsDefaults.EMPTY_STATE
                state = emptyState
                if (stateForRemoval != emptyState) {
                    listeners.value.forEach { listener -> listener.onSystemBarsChanged(stateForRemoval, emptyState) }
                }
            }
        }

        // Returns true only when apply succeeded. A fatal failure returns false even when the
        // removal succeeded and the state was reset to empty.
        return applyException == null
    }

    abstract fun applyBarsState(oldState: SystemBarsState, newState: SystemBarsState)

    abstract fun removeBarsState(oldState: SystemBarsState)

    override fun getItem(): SystemBarsState? {
        return state
    }

    sealed class SystemBarsException : Throwable() {

        class ApplyException(
            val messageProvider: () -> String,
            val isFatal: Boolean = true
        ) : SystemBarsException()

        class RemoveException(val messageProvider: () -> String) : SystemBarsException()
    }

    companion object {

        /**
         * Only the first matching branch fires, and when none matches the listener is not called.
         * Example: old status true, old navigation true, new status false, new navigation true.
         * The first branch fails, the second fails because old navigation is true, and the third
         * matches, so the listener gets true. With old (true, false) and new (false, false), the
         * second branch gives false.
         */
        fun notifyStateChange(
            oldStatusBar: Boolean,
            oldNavigationBar: Boolean,
            newStatusBar: Boolean,
            newNavigationBar: Boolean,
            listener: (Boolean) -> Unit
        ) {
            if (newStatusBar && !newNavigationBar) {
                listener(false)
            } else if (!oldNavigationBar && oldStatusBar) {
                listener(false)
            } else if (!newStatusBar && newNavigationBar && oldNavigationBar) {
                listener(true)
            } else if (newNavigationBar && !oldStatusBar && oldNavigationBar) {
                listener(true)
            }
        }
    }
}
