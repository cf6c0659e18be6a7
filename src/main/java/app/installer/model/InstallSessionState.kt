/*
 * Models the states an install session can report, each also an InstallOutcome keyed by its
 * session id. The states cover start, confirmation and pre-approval confirmation requests carrying
 * an action string, baseline profile processing, pre-approval, success, and two kinds of error.
 */
package app.installer.model

import ru.vk.store.lib.installer.model.InstallErrorType

/**
 * Every state carries sessionId; packageName is non-null only in Started and BaselineProcessed.
 */
internal sealed class InstallSessionState : InstallOutcome {
    abstract val sessionId: Int

    data class Started(
        override val sessionId: Int,
        val packageName: String,
    ) : InstallSessionState()

    /**
     * Confirm and ConfirmPreApproval hold identical fields, so only the type tells them apart.
     */
    data class Confirm(
        override val sessionId: Int,
        val packageName: String?,
        val action: String,
    ) : InstallSessionState()

    data class ConfirmPreApproval(
        override val sessionId: Int,
        val packageName: String?,
        val action: String,
    ) : InstallSessionState()

    /**
     * Carries the InstallCheckResult of the baseline step for this session.
     */
    data class BaselineProcessed(
        override val sessionId: Int,
        val packageName: String,
        val result: InstallCheckResult,
    ) : InstallSessionState()

    data class PreApproved(
        override val sessionId: Int,
        val packageName: String?,
    ) : InstallSessionState()

    data class SessionSuccess(
        override val sessionId: Int,
        val packageName: String?,
    ) : InstallSessionState()

    /**
     * Unlike PreApprovalError, message here is non-null.
     */
    data class SessionError(
        override val sessionId: Int,
        val type: InstallErrorType,
        val message: String,
        val packageName: String?,
    ) : InstallSessionState() {
        /**
         * Only returns type.
         */
        val errorType: InstallErrorType get() = type
    }

    data class PreApprovalError(
        override val sessionId: Int,
        val type: InstallErrorType,
        val message: String?,
        val packageName: String?,
    ) : InstallSessionState() {
        val errorType: InstallErrorType get() = type
    }
}
