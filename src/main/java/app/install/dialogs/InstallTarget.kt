package app.install.dialogs

/**
 * Describes which installer path an install takes. Each variant records whether it has already
 * been shown.
 */
internal sealed interface InstallTarget {
    /**
     * Both variants start as false unless told otherwise.
     */
    val shown: Boolean

    data class CompatibleInstaller(
        val packageName: String,
        val filePath: String,
        override val shown: Boolean = false,
    ) : InstallTarget

    data class PackageInstaller(
        val packageName: String,
        val action: String,
        val sessionId: Int,
        override val shown: Boolean = false,
    ) : InstallTarget
}
