/*
 * What an install prompt needs to run, either from a file path or from an installer session id.
 */
package install.dialog

sealed interface InstallPromptState {
    /**
     * The only case that carries a file path instead of an action and session id.
     */
    data class CompatibleInstaller(
        val filePath: String,
        val analyticId: String,
        val firstInstall: Boolean,
    ) : InstallPromptState

    /**
     * Has the same fields as PreApproval, so only the type tells the two apart.
     */
    data class Confirmation(
        val action: String,
        val sessionId: Int,
        val analyticId: String,
        val firstInstall: Boolean,
    ) : InstallPromptState

    data class PreApproval(
        val action: String,
        val sessionId: Int,
        val analyticId: String,
        val firstInstall: Boolean,
    ) : InstallPromptState
}
