/*
 * Checks that SessionSecureInterceptor retries an unsigned request that failed with 419, this time
 * signed with a session token. It also checks that a stored session older than the configured
 * lifetime is replaced. A Chain implementation answers in place of the network and records the
 * signature header of every attempt. Sessions are kept in a Preferences DataStore file in a
 * temporary folder. CreateSessionUseCase builds each token from a nonce fetched through NonceApi,
 * passed through a BytesTransformer signer.
 */
package session.secure

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.installer.api.FakeInstallerApi
import app.session.secure.CreateSessionUseCase
import app.session2.NonceApi
import app.session2.NonceRepository
import app.session2.SecureSession
import app.session2.SecureSignerHolder
import app.session2.SessionRepository
import app.time.AppClock
import app.time.ClockHolder
import app.transform.BytesTransformer
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import network.client.HttpException
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vk.store.lib.network.session.secure.data.NonceDto
import ru.vk.store.lib.network.session.secure.domain.NetworkSessionSecureRemoteConfig

// Requests go unsigned while signing is off remotely; a 419 answer makes the interceptor sign
// the request with a live session, and an expired stored session is replaced before use.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionSecureInterceptorTest {

    /**
     * A fresh folder for each test, so the DataStore file starts absent.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** The server: answers 419 to a request without a signature. */
    private class Server(private val request: Request) : Interceptor.Chain {
        // The X-Client-Signature header of each proceed call, or null when it is missing.
        val signatures = mutableListOf<String?>()
        override fun request() = request
        override fun proceed(request: Request): Response {
            val signature = request.header("X-Client-Signature")
            signatures += signature
            // An unsigned request fails by throwing a 419 exception, not by returning a 419
            // response.
            if (signature == null) throw HttpException.UnexpectedStatusException(419, request.url.toString(), "")
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").build()
        }
        override fun connection(): Connection? = null
        // Only request and proceed are used; call throws if it is ever reached.
        override fun call(): Call = throw UnsupportedOperationException()
        override fun connectTimeoutMillis() = 0
        override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
        override fun readTimeoutMillis() = 0
        override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
        override fun writeTimeoutMillis() = 0
        override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
    }

    @Test
    fun a419SignsTheRequestAndAnExpiredSessionIsReplaced() = runBlocking {
        // The DataStore works on this scope, which is cancelled at the end of the test.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val sessions = SessionRepository(PreferenceDataStoreFactory.create(scope = scope) {
            // newFile creates the file; deleting it lets DataStore start with no stored session,
            // which the first assertNull relies on.
            folder.newFile("session.preferences_pb").also { it.delete() }
        })
        val nonceApi = object : NonceApi {
            // The nonce is the two bytes 7 and 8, Base64-encoded.
            override suspend fun fetchNonce() = NonceDto(Base64.getEncoder().encodeToString(byteArrayOf(7, 8)))
        }
        val signer = object : BytesTransformer {
            // Reversing the nonce bytes gives 8 and 7, so the expected token is their Base64 form.
            override fun transform(byteArray: ByteArray) = byteArray.reversedArray()
        }
        // Sets the shared clock to system time, the same base as the stale session's timestamp
        // below.
        ClockHolder.clock = AppClock(Clock.System)
        val interceptor = SessionSecureInterceptor(
            NetworkSessionSecureRemoteConfig(FakeInstallerApi("techNetworkSessionSecureEnabled" to false)),
            sessions,
            CreateSessionUseCase(NonceRepository(nonceApi), sessions, SecureSignerHolder(signer)),
        )
        val request = Request.Builder().url("https://backend.test/apps").build()
        assertNull(sessions.get())

        val server = Server(request)
        // The unsigned attempt gets 419; the interceptor then creates a session and retries
        // signed, which returns 200.
        assertEquals(200, interceptor.intercept(server).code)

        val token = Base64.getEncoder().encodeToString(byteArrayOf(8, 7))
        // Two attempts: the first unsigned, the second signed with the token made from the
        // reversed nonce.
        assertEquals(listOf(null, token), server.signatures)
        // The session created for the retry is stored.
        assertEquals(token, sessions.get()!!.token)

        // Older than the 20 minutes that the remote config gives by default: a new session is made.
        val stale = SecureSession("stale", System.currentTimeMillis() - 21 * 60 * 1000)
        sessions.set(stale)
        val again = Server(request)
        interceptor.intercept(again)
        // Signed again with the same token value, since the nonce and signer have not changed.
        assertEquals(listOf(null, token), again.signatures)
        // The stale session was replaced in storage.
        assertNotEquals(stale, sessions.get())
        scope.cancel()
    }
}
