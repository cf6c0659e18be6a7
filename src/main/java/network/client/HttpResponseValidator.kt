/*
 * Checks every OkHttp response and turns failures into exceptions keyed by the request path.
 * Transport failures become NoNetworkException, and throwables that are not IOException are also
 * sent to the error reporter. Unsuccessful responses have their body read and are thrown as the
 * HttpException subclass for their status code. Successful responses pass through unchanged.
 */
package network.client

import errors.ErrorReporter
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HttpResponseInterceptor that validates the response and throws the corresponding
 * NetworkExceptions.
 */
class HttpResponseValidator(
    private val exceptionFactory: NetworkErrorRanges,
    private val errorSender: ErrorReporter,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = try {
            URL(request.url.toString())
        } catch (e: MalformedURLException) {
            // A malformed URL surfaces as an unchecked RuntimeException, not a NetworkException.
            throw RuntimeException(e)
        }

        val endpoint = url.path
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            throw NoNetworkException(endpoint, e)
        } catch (e: Throwable) {
            // report those critical errors and pack them into the no network exception along the line
            // of all the other networking exceptions
            errorSender.report(IllegalStateException(
                "${e.message} for $endpoint", e))
            throw NoNetworkException(endpoint, e)

        }

        if (!response.isSuccessful) {
            val statusCode = response.code
            // Reads the whole body into a String, which consumes it.
            val body = response.body!!.string()

            // Specific codes are matched before the range: 404 gives NotFoundException, 503 gives
            // ServerErrorException and 418 gives UnexpectedStatusException.
            throw when (statusCode) {
                400 -> HttpException.BadRequestException(endpoint, body)
                401 -> HttpException.UnauthorizedException(endpoint, body)
                403 -> HttpException.ForbiddenException(endpoint, body)
                404 -> HttpException.NotFoundException(endpoint, body)
                409 -> HttpException.ConflictException(endpoint, body)
                429 -> HttpException.TooManyRequestsException(endpoint, body)
                in exceptionFactory.serverErrorRange -> HttpException.ServerErrorException(
                    statusCode, endpoint, body)
                else -> HttpException.UnexpectedStatusException(statusCode, endpoint, body)
            }
        }
        return response
    }
}
