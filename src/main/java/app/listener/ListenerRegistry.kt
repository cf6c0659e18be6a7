package app.listener

/**
 * Told when the work it listens to completes or fails.
 */
interface ListenerRegistry {
    fun onComplete()
    fun onFailure()
}
