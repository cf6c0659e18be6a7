/*
 * Final result of installing one package: success, or an error with its InstallErrorType and
 * message; both are also InstallOutcome values.
 */
package app.installer.model

import ru.vk.store.lib.installer.model.InstallErrorType

internal sealed class InstallResult : InstallOutcome {
    abstract val packageName: String

    data class InstallSuccess(
        override val packageName: String,
    ) : InstallResult()

    data class InstallError(
        override val packageName: String,
        val type: InstallErrorType,
        val message: String,
    ) : InstallResult() {
        /**
         * Alias of type.
         */
        val errorType: InstallErrorType get() = type
    }
}
