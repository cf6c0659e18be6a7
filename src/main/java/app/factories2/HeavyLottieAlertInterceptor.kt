/*
 * Passes responses through unchanged and, for successful ones, reports a non-fatal
 * HeavyLottieAlertException naming the URL and declared size when that size exceeds the threshold.
 */
package app.factories2

import okhttp3.Interceptor.Chain
import errors.ErrorReporter
import okhttp3.Response
import okhttp3.Interceptor

class HeavyLottieAlertInterceptor(
    private val nonFatalErrorSender: ErrorReporter,
) : Interceptor {

    /**
     * Written by updateAlertThreshold while requests may be reading it, hence volatile; 0 turns
     * the check off.
     */
    @Volatile
    var threshold: Int = 0

    override fun intercept(chain: Chain): Response {
        val response = chain.proceed(chain.request())

        if (!response.isSuccessful || threshold == 0) {
            return response
        }

        // A missing body or unknown length gives -1, which never exceeds a threshold of 0 or more,
        // so such responses go unreported.
        val responseSize = response.body?.contentLength() ?: -1L
        if (responseSize > threshold) {
            val message = buildString {
                append("Heavy Lottie animation: ")
                append(chain.request().url)
                append(", size=")
                append(responseSize)
                append(" bytes")
            }
            nonFatalErrorSender.report(HeavyLottieAlertException(message))
        }

        return response
    }
}
