/*
 * Creates a session by fetching a Base64 nonce, decoding it, passing the bytes through the signer
 * and storing the Base64 result as the session token. The session's creation time comes from the
 * shared clock.
 */
package app.session.secure

import app.session2.NonceRepository
import app.session2.SecureSession
import app.session2.SecureSignerHolder
import app.session2.SessionRepository
import app.time.ClockHolder
import java.util.Base64

/**
 * UseCase для создания новой сессии
 */
class CreateSessionUseCase(
  private val nonceRepository: NonceRepository,
  private val sessionRepository: SessionRepository,
  private val encryptor: SecureSignerHolder,
) {
    suspend operator fun invoke(): SecureSession {
        val sessionId = ClockHolder.clock.timestamp()
        val nonce = nonceRepository.fetchNonce()
        // If the nonce is not valid Base64, java.util.Base64 throws IllegalArgumentException, and
        // no session is stored.
        val nonceBytes = Base64.getDecoder().decode(nonce)
        val encryptedBytes = encryptor.secureSigner.transform(nonceBytes)
        val encryptedNonceBase64 = Base64.getEncoder().encodeToString(encryptedBytes)
        val session = SecureSession(
            token = encryptedNonceBase64,
            createdAt = sessionId,
        )
        // The session is saved in the repository before it is returned, so the caller and the
        // repository hold the same session.
        sessionRepository.set(session)
        return session
    }
}
