package update

/**
 * Clears the store's own update task after it failed.
 */
fun interface UpdateCleanListener {
    fun clean()

    /** The install dialogs reset the self-update this way after its error. */
    fun resetInstallState() = clean()
}
