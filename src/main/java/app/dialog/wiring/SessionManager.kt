/*
 * Session presence means exactly that the repository returns a non-null access token.
 */
package app.dialog.wiring

import session.SessionRepository

/**
 * Проверка наличия сессии пользователя.
 */
class SessionManager(
    private val repository: SessionRepository
) {
    suspend fun isSessionExist() = repository.getAccessToken() != null
}
