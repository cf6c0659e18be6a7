/*
 * Holds a session token together with its creation time, as SessionRepository stores it.
 */
package app.session2

data class SecureSession(
    val token: String,
    val createdAt: Long,
)
