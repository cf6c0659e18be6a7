package update

/**
 * Clears the store's own update task after it failed.
 */
fun interface UpdateCleanListener {
    fun clean()
}
