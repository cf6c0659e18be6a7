/*
 * OkHttp interceptor that sends each request through the authorized-session interceptor when a
 * session exists, and otherwise passes it on unchanged.
 */
package app.network.session

import app.dialog.wiring.SessionManager
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class SessionInterceptor(
    private val authorizedSessionManager: SessionManager,
    private val authorizedSessionInterceptor: app.dialog.wiring.SessionInterceptor,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks the OkHttp calling thread until the suspend check completes, once per request.
        val isAuthorized = runBlocking(EmptyCoroutineContext) {
            authorizedSessionManager.isSessionExist()
        }
        return if (isAuthorized) {
            authorizedSessionInterceptor.intercept(chain)
        } else {
            chain.proceed(chain.request())
        }
    }
}
