/*
 * Checks how CreateSessionUseCase builds a session. It fetches a Base64 nonce, decodes it, signs
 * the raw bytes, and Base64-encodes the signature as the token. The session's creation time comes
 * from ClockHolder. The session is stored in a SessionRepository backed by a preferences DataStore
 * in a temporary folder, and clear() removes it again.
 */
package app.session.secure

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.session2.NonceApi
import app.session2.NonceRepository
import app.session2.SecureSession
import app.session2.SecureSignerHolder
import app.session2.SessionRepository
import app.time.AppClock
import android.app.Application
import app.time.ClockHolder
import app.transform.BytesTransformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vk.store.lib.network.session.secure.data.NonceDto
import java.util.Base64

// A new secure session signs the server's nonce and is stored as token + creation time.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateSessionUseCaseTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun signsTheDecodedNonceAndStoresTheSession() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) {
            // DataStore only needs the path. Deleting the file that newFile created lets the store
            // start without a file.
            folder.newFile("session.preferences_pb").also { it.delete() }
        }
        val sessions = SessionRepository(dataStore)
        val nonce = byteArrayOf(1, 2, 3, 4)
        val api = object : NonceApi {
            override suspend fun fetchNonce() = NonceDto(Base64.getEncoder().encodeToString(nonce))
        }
        var signed: ByteArray? = null
        val signer = object : BytesTransformer {
            override fun transform(byteArray: ByteArray): ByteArray {
                signed = byteArray
                // Reversing makes the signature differ from its input: {1,2,3,4} is signed as
                // {4,3,2,1}, so the token is that array's Base64 form.
                return byteArray.reversedArray()
            }
        }
        // A fixed clock of 1_700_000_000_000 ms becomes the session's creation time.
        ClockHolder.clock = AppClock(object : Clock {
            override fun now() = Instant.fromEpochMilliseconds(1_700_000_000_000)
        })
        assertNull(sessions.get())

        val session = CreateSessionUseCase(NonceRepository(api), sessions, SecureSignerHolder(signer))()

        // The signer got the decoded nonce bytes, not the Base64 text.
        assertArrayEquals(nonce, signed)
        val expected = SecureSession(Base64.getEncoder().encodeToString(byteArrayOf(4, 3, 2, 1)), 1_700_000_000_000)
        assertEquals(expected, session)
        // Reading back from the DataStore gives the same session the use case returned.
        assertEquals(expected, sessions.get())
        sessions.clear()
        assertNull(sessions.get())
        // Cancelling the scope stops the DataStore's IO work.
        scope.cancel()
    }
}
