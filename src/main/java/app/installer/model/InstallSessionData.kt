/*
 * Pairs a session id with a package name that may be null.
 */
package app.installer.model

data class InstallSessionData(
    val packageName: String?,
    val sessionId: Int,
)
