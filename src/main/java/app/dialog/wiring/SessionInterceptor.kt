/*
 * OkHttp interceptor that blocks the calling thread to read the access token, then sends the
 * request with a User-Token header. An unauthorized response makes it re-read the token, send
 * TokenExpired on the repository channel and rethrow the error as NotAuthorizedException. Without
 * a token, the request never reaches the network.
 */
package app.dialog.wiring

import auth.NotAuthorizedException
import auth.TokenExpired
import kotlinx.coroutines.runBlocking
import network.client.HttpException
import okhttp3.Interceptor
import okhttp3.Response
import session.SessionRepository
import java.net.MalformedURLException
import java.net.URL

/**
 * Инъектирует токен сессии пользователя в заголовок исходящего запроса.
 * Если сессии нет, не пускает запрос в сеть, а генерирует исключение.
 */
class SessionInterceptor(
    private val repository: SessionRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // runBlocking lets OkHttp's synchronous intercept call the suspending repository.
        val tokenData = runBlocking { repository.getAccessToken() }
        tokenData?.let { session ->
            val newRequest = original.newBuilder()
                .header("User-Token", session.token).build()
            return try {
                chain.proceed(newRequest)
            } catch (e: HttpException.UnauthorizedException) {
                runBlocking {
                    repository.getAccessToken()
                    // send suspends until the channel accepts the event, so the thread stays
                    // blocked until then.
                    repository.tokenChannel.send(TokenExpired)
                }
                throw NotAuthorizedException(e)
            }
        }

        // Only the URL path goes into the message; a URL with path /api/v1/apps and a query yields
        // just /api/v1/apps.
        val path = try {
            URL(original.url.toString())
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }.path
        throw NotAuthorizedException(message = "Interrupt request for path $path")
    }
}
