/*
 * Signs OkHttp requests with a secure session token in the X-Client-Signature header. When remote
 * config enables secure sessions, each request is signed before it is sent. Otherwise the request
 * goes out unsigned and is signed only after a 419 status exception. A mutex serialises reading,
 * clearing and creating the stored session, so concurrent requests reuse one live session. A
 * signed request that still gets 419 is retried once with a renewed session.
 */
package session.secure

import app.session.secure.CreateSessionUseCase
import app.session2.SecureSession
import app.session2.SessionRepository
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import network.client.HttpException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.vk.store.lib.network.session.secure.domain.NetworkSessionSecureRemoteConfig
import kotlin.coroutines.EmptyCoroutineContext

class SessionSecureInterceptor(
    private val remoteConfig: NetworkSessionSecureRemoteConfig,
    private val sessionApi: SessionRepository,
    private val sessionCreator: CreateSessionUseCase,
) : Interceptor {

    /**
     * Shared by both session lookups, so a request never reads a session that another request is
     * clearing or replacing.
     */
    private val mutex = Mutex()

    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks the calling OkHttp thread until the config answers, because intercept is not a
        // suspend function.
        val secureSessionEnabled = runBlocking(EmptyCoroutineContext) {
            remoteConfig.isSecureSessionEnabled()
        }
        return if (secureSessionEnabled) {
            proceedWithSignature(chain)
        } else {
            try {
                chain.proceed(chain.request())
            } catch (e: HttpException.UnexpectedStatusException) {
                // 419 means the request has to be signed with a session
                if (e.statusCode == 419) {
                    proceedWithSignature(chain)
                } else {
                    throw e
                }
            }
        }
    }

    fun proceedWithSignature(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val session = runBlocking(EmptyCoroutineContext) {
            // A stored session is reused while alive. A stale one is cleared before a replacement
            // is created, and with none stored a new one is simply created.
            mutex.withLock {
                val existing = sessionApi.get()
                if (existing != null && isAlive(existing)) existing
                else {
                    if (existing != null) sessionApi.clear()
                    sessionCreator()
                }
            }
        }
        return processWithRetry(
            chain = chain,
            request = request,
            session = session,
        )
    }

    private fun processWithRetry(
        chain: Interceptor.Chain,
        request: Request,
        session: SecureSession,
    ): Response = try {
        // Only the header is added; the method, URL and body of the original request are kept.
        val response = chain.proceed(
            request = request.newBuilder().header(
                name = "X-Client-Signature",
                value = session.token,
            ).build()
        )
        response
    } catch (e: HttpException.UnexpectedStatusException) {
        // Any other status is rethrown unchanged, and the retry below runs at most once.
        if (e.statusCode == 419) {
            // Reuse a session another request has already renewed, otherwise create a new one
            val newSession = runBlocking(EmptyCoroutineContext) {
                mutex.withLock {
                    val existing = sessionApi.get()
                    // A stored session equal to the one that just failed is not reused. This means
                    // a live session already renewed by a concurrent request is picked up instead
                    // of creating another.
                    if (existing != null && existing != session && isAlive(existing)) existing
                    else {
                        // Cleared unconditionally here, whether the stored session is missing,
                        // stale or the rejected one.
                        sessionApi.clear()
                        sessionCreator()
                    }
                }
            }
            val response = chain.proceed(
                request = request.newBuilder().header(
                    name = "X-Client-Signature",
                    value = newSession.token,
                ).build()
            )
            response
        } else {
            throw e
        }
    }

    private suspend fun isAlive(session: SecureSession): Boolean {
        val now = Clock.System.now().toEpochMilliseconds()
        // createdAt is treated as epoch milliseconds. With a TTL of 30 minutes the limit is
        // 1,800,000 ms. A session aged 1,799,999 ms is alive, while one aged exactly 1,800,000 ms
        // is not.
        return now - session.createdAt < remoteConfig.getSessionTtlMinutes() * 60 * 1000
    }

}
