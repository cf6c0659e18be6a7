package work.timeout

import install.error.dialogs.HandlerRouter
import java.util.concurrent.TimeUnit
import work.runner.TaskRunner
import work.runner.WorkToken

internal class DelayedWorkTracker(
    val scheduler: HandlerRouter,
    val callback: TaskRunner
) {

    /**
     * 90 minutes, which is 5,400,000 ms.
     */
    val timeoutMillis = TimeUnit.MINUTES.toMillis(90)

    val lock = Any()

    /** Scheduled runnables by token. Access must be guarded by `lock`. */
    val pendingWork = mutableMapOf<WorkToken, Runnable>()

    /**
     * Removes the runnable scheduled for [token] and cancels it on the scheduler, if there is one.
     */
    fun cancel(token: WorkToken) {
        // Only the map access is locked. The scheduler call happens outside the lock, and a token
        // with nothing pending is a no-op.
        val runnable = synchronized(lock) { pendingWork.remove(token) }
        runnable?.let(scheduler::removeCallback)
    }

    /**
     * Schedules a [ConfigDataId] for [token] to run after [timeoutMillis] and remembers it so that
     * [cancel] can remove it.
     */
    fun schedule(token: WorkToken) {
        val runnable = ConfigDataId(this, token)

        // The map entry is recorded before posting, so cancel can find the runnable once it is
        // scheduled.
        synchronized(lock) { pendingWork[token] = runnable }
        scheduler.postDelayed2(timeoutMillis, runnable)
    }
}
