package ru.vk.store.lib.installer.session

/**
 * Sealed, so a when over these statuses needs no else branch and stops compiling when a status is
 * added.
 */
internal sealed interface SessionStatus {

    /**
     * Session is valid and can be proceeded.
     */
    data object Valid : SessionStatus

    /**
     * Session has been created, but not yet committed
     */
    data object NotCommitted : SessionStatus

    /**
     * Session has been restored.
     */
    data class Restored(
        val reason: Reason,
    ) : SessionStatus {
        enum class Reason {
            /** Device has been rebooted. */
            AfterReboot,
        }
    }

    /**
     * Session is not accessible.
     */
    data object Unavailable : SessionStatus
}
